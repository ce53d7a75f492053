/*
 * Declares the ticket board's navigation: closing it and showing the ticket list, the promoters, a
 * party calendar, or the planner form with venues and a date range.
 */
package develop.lets.craze.modules.ticket.wireframe

import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueDetail

interface TicketBoardWireframe {
    fun close()
    fun showFragmentTicketList(venueDetail: VenueDetail)
    fun showFragmentTicketPromoters(venueDetail: VenueDetail)
    fun showFragmentTicketCalendar(partyId: Long, venueDetail: VenueDetail, title: Int)
    fun showFormPlanner(partyId: Long, venueDetail: VenueDetail,
            venues: ArrayList<Venue>,
            dateStart: String, dateEnd: String)
}
