/*
 * Presenter contract for the calendar screen: setup from the intent, and forwarding of selector
 * and reservation navigation.
 */
package develop.lets.craze.modules.calendar.core.presenter

import android.content.Intent

import develop.lets.craze.common.models.TicketBoardVenue

interface CalendarPresenter {
    fun onCreate(intent: Intent)
    fun openSelector(venueId: Long, idParty: Long, dateStart: String, dateEnd: String)
    fun openReservationSheet(ticket: TicketBoardVenue)
}
