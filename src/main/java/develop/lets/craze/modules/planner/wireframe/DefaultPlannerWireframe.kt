/*
 * Forwards planner navigation requests from the planner fragment to its hosting activity, or
 * back-presses to close it; every call does nothing once the fragment is detached.
 */
package develop.lets.craze.modules.planner.wireframe

import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.planner.FragmentPlanner

class DefaultPlannerWireframe(private val fragmentPlanner: FragmentPlanner) : PlannerWireframe {

    override fun showCalendarPlanner(partyId: Long, venues: ArrayList<Venue>) {
        // Requires a HomeActivity host: the cast throws for any other activity.
        fragmentPlanner.activity?.let {
            (it as HomeActivity).presenter.showCalendarPlanner(partyId, venues)
        }
    }

    override fun showCategoryDetail(partyId: Long) {
        fragmentPlanner.activity?.let {
            (it as HomeActivity).presenter.showCategoryPlanner(partyId)
        }
    }

    override fun closePlanner() {
        fragmentPlanner.activity?.onBackPressed()
    }

    override fun updateMenu() {
        // Unlike the show methods, this skips hosts that are not HomeActivity instead of casting.
        fragmentPlanner.activity?.let {
            if (it is HomeActivity) {
                it.view.updateMenu()
            }
        }
    }

}
