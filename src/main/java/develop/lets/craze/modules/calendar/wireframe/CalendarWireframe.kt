/*
 * Navigation contract for the calendar screen: showing the planner calendar, turn selector and
 * planner fragments, showing reservation, transaction and terms bottom sheets, starting card
 * payment entry, and switching to other activities. The objectResume parameters carry the resume
 * object, which is cast to TicketBoardVenue where it is used.
 */
package develop.lets.craze.modules.calendar.wireframe

import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.OnResumeDealListener

interface CalendarWireframe {
    fun close()
    fun showCalendar(venueId: Long, partyId: Long, title: Int)
    fun openSelector(venueId: Long, idParty: Long, dateStart: String, dateEnd: String)
    fun openReservationSheet(ticket: TicketBoardVenue, listener: OnResumeDealListener)
    fun onPayWithCard(objectResume: Any)
    fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse)
    fun showCities()
    fun showTerms(objectResume: Any)
    fun openEditImageProfile()
    fun openReservations()
    fun openDeals()
    fun showPlanner()
}
