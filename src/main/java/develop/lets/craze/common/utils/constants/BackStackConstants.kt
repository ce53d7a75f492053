/*
 * Fragment tags kept as compile-time string constants. Each value is distinct, so any one tag
 * names a single fragment entry without clashing with another.
 */
package develop.lets.craze.common.utils.constants

const val FRAGMENT_PLANNER = "fragment_home_planner"
const val FRAGMENT_FORM_PLANNER = "fragment_home_form_planner"
const val FRAGMENT_CALENDAR_PLANNER = "fragment_home_calendar_planner"
const val FRAGMENT_CALENDAR_TURNS = "fragment_home_calendar_turns"
const val FRAGMENT_CATEGORY_PLANNER = "fragment_home_category_planner"
const val FRAGMENT_CITIES = "fragment_cities"
const val FRAGMENT_PARTIES = "fragment_parties"
const val FRAGMENT_DEALS = "fragment_deals"
const val FRAGMENT_CONVERSATIONS = "fragment_home_conversations"
const val FRAGMENT_TICKET_LIST = "fragment_ticket_list"
const val FRAGMENT_MAP = "fragment_map"
