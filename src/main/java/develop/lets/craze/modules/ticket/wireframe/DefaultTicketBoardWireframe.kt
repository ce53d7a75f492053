/*
 * Handles navigation inside the ticket board activity: each show method creates a fragment, packs
 * its arguments into a Bundle and passes it to FragmentUtils.showFragment, which places it in
 * R.id.container. The ticket list and promoter screens receive the VenueDetail directly. The
 * calendar and form screens instead receive a PlannerData built from the party id and venues. The
 * held activity supplies the fragment manager, the launching intent and finish.
 */
package develop.lets.craze.modules.ticket.wireframe

import android.os.Bundle

import develop.lets.craze.R
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.components.FragmentUtils
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.TypeListVenue
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList

/**
 * Top-level constant, so it is visible across the package; the calendar and form methods pass
 * R.id.container directly, which is the same id.
 */
const val CONTAINER_ID = R.id.container

class DefaultTicketBoardWireframe(private val activity: TicketBoardActivity) : TicketBoardWireframe {

    override fun close() = activity.finish()

    override fun showFragmentTicketList(venueDetail: VenueDetail) {
        val fragment = FragmentTicketList()
        fragment.arguments = Bundle().apply {
            putSerializable("venue_detail_extra", venueDetail)
            // Forwards the list type from the intent that launched the activity, falling back to
            // TypeListVenue.TYPE_TICKETS.value when that extra is absent.
            putInt("venue_type_list_venue", activity.intent.getIntExtra("venue_type_list_venue", TypeListVenue.TYPE_TICKETS.value))
        }

        // The final false is the same flag that showFormPlanner sets per category.
        FragmentUtils.showFragment(activity.supportFragmentManager, fragment, CONTAINER_ID,
                "fragment_ticket_list", false)
    }

    override fun showFragmentTicketPromoters(venueDetail: VenueDetail) {
        val fragment = FragmentTicketPromoters()
        fragment.arguments = Bundle().apply {
            putSerializable("venue_detail_extra", venueDetail)
        }

        FragmentUtils.showFragment(activity.supportFragmentManager, fragment, CONTAINER_ID,
                "fragment_ticket_list", false)
    }

    override fun showFragmentTicketCalendar(partyId: Long, venueDetail: VenueDetail, title: Int) {
        val fragment = FragmentPlannerCalendar()
        val planner = PlannerData()

        val isRestaurants = venueDetail.category == CategoryType.RESTAURANTS.value
        val isHotels = venueDetail.category == CategoryType.HOTELS.value

        // Only restaurants and hotels keep PlannerData's default selectRange; any other category,
        // for example a nightclub, gets selectRange = false.
        if (!isRestaurants && !isHotels) {
            planner.selectRange = false
        }

        planner.partyId = partyId
        // The calendar plans a single venue: a one-element list holding venueDetail.venue.
        planner.venues = arrayListOf<Venue>().apply { add(venueDetail.venue) }

        val data = Bundle().apply {
            putSerializable("data_planner", planner)
            putInt("title_calendar", title)
        }

        fragment.arguments = data

        FragmentUtils.showFragment(activity.supportFragmentManager, fragment,
                R.id.container, "fragment_home_calendar_planner",
                false)
    }

    override fun showFormPlanner(partyId: Long, venueDetail: VenueDetail,
            venues: ArrayList<Venue>, dateStart: String, dateEnd: String) {

        // Every category except nightclubs is added to the back stack: isNotNightclub is passed as
        // the last argument to showFragment.
        val isNotNightclub = venueDetail.category != CategoryType.NIGHTCLUBS.value
        val isRestaurant = venueDetail.category == CategoryType.RESTAURANTS.value
        val isHotel = venueDetail.category == CategoryType.HOTELS.value

        val fragment = FragmentFormPlanner()
        val planner = PlannerData()

        if (isRestaurant && isHotel) {
            planner.selectRange = false
        }

        planner.partyId = partyId
        // Unlike the calendar, the form receives the caller's whole venue list and both date
        // strings unchanged.
        planner.venues = venues
        planner.dateStart = dateStart
        planner.dateEnd = dateEnd

        val data = Bundle().apply {
            putSerializable("data_planner", planner)
        }

        fragment.arguments = data

        FragmentUtils.showFragment(activity.supportFragmentManager, fragment,
                R.id.container,
                "fragment_home_form_planner", isNotNightclub)
    }
}
