/*
 * Forwards the turns screen's navigation and loading-indicator calls to the activity hosting the
 * fragment. Each call does nothing when the fragment has no activity. The loading and reservation
 * calls also do nothing unless that activity is a CalendarActivity, whose view shows the request
 * state and whose presenter opens the reservation sheet.
 */
package develop.lets.craze.modules.calendar.submodules.turns.wireframe

import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns

class DefaultTurnsWireframe(private val fragmentTurns: FragmentTurns):
    TurnsWireframe {

    override fun close() {
        fragmentTurns.activity?.onBackPressed()
    }

    override fun initRequest() {
        fragmentTurns.activity?.let {
            if(it is CalendarActivity)
                it.view.initRequest()
        }
    }

    override fun finishRequest() {
        fragmentTurns.activity?.let {
            if(it is CalendarActivity)
                it.view.finishRequest()
        }
    }

    override fun openReservationSheet(ticketBoardVenue: TicketBoardVenue) {
        fragmentTurns.activity?.let {
            if(it is CalendarActivity)
                it.presenter.openReservationSheet(ticketBoardVenue)
        }
    }
}
