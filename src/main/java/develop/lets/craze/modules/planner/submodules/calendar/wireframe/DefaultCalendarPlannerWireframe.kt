/*
 * Routes the calendar screen's navigation and request-state calls through the activity that hosts
 * the fragment. It checks that activity against the known host types. When the fragment has no
 * activity, or the host is of another type, each call does nothing.
 */
package develop.lets.craze.modules.planner.submodules.calendar.wireframe

import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.ticket.TicketBoardActivity

class DefaultCalendarPlannerWireframe(private val fragment: FragmentPlannerCalendar) :
    CalendarPlannerWireframe {

    override fun close() {
        fragment.activity?.onBackPressed()
    }

    /**
     * The two type checks are separate, but an activity can match only one class, so the form is
     * opened by at most one presenter.
     */
    override fun openForm(idParty: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String) {
        fragment.activity?.let { activity ->
            if (activity is HomeActivity)
                activity.presenter.showFormPlanner(idParty,venues,dateStart,dateEnd)
            if (activity is TicketBoardActivity)
                activity.presenter.showFormPlanner(idParty,venues,dateStart,dateEnd)
        }
    }

    /**
     * Request indicators reach only a CalendarActivity host; other hosts get no feedback.
     */
    override fun initRequest() {
        (fragment.activity as? CalendarActivity)?.view?.initRequest()
    }

    override fun finishRequest() {
        (fragment.activity as? CalendarActivity)?.view?.finishRequest()
    }

    override fun openSelector(venueId: Long, idParty: Long, dateStart: String, dateEnd: String) {
        (fragment.activity as? CalendarActivity)?.presenter?.openSelector(venueId, idParty, dateStart,dateEnd)
    }
}
