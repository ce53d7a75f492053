/*
 * String keys and integer request codes shared as compile-time constants. Every string value is
 * distinct, so extras stored under two different keys here never overwrite each other in the same
 * bundle.
 */
package develop.lets.craze.common.utils.constants

const val EXTRA_CITY = "city_extra"
const val EXTRA_PARTY = "party_extra"
const val EXTRA_DEAL = "deal_extra"
const val EXTRA_VENUE = "venue_extra"
const val USER_DATA = "user_data"
const val USER_ID = "user_id"
const val CONVERSATION_ID = "conversation_id"
const val EXTRA_DATA_PLANNER = "data_planner"
const val EXTRA_VENUE_DETAIL = "venue_detail_extra"
const val EXTRA_DIRECT_RESTAURANT = "extra_direct_restaurant"
const val EXTRA_TITLE_CALENDAR = "title_calendar"
const val EXTRA_FROM_PLANNER_CATEGORY = "from_category_planner"
const val EXTRA_CITY_POSITION = "city_position_extra"
const val EXTRA_CATEGORY_PAGER_POSITION = "category_pager_position_extra"
const val EXTRA_CATEGORY_POSITION = "category_position_extra"
const val EXTRA_PARTY_POSITION = "party_position_extra"
const val IMAGE_PREVIEW = "image_preview"
const val EXTRA_TYPE_LIST_VENUE = "venue_type_list_venue"
/**
 * The four request codes are distinct, so one result handler can branch on them without ambiguity.
 */
const val REQUEST_CODE_GALLERY = 1001
const val REQUEST_CODE_CAMERA = 1002
const val REQUEST_CODE_SETTINGS = 1003
const val INTENT_PREVIEW_IMAGE = 10004
