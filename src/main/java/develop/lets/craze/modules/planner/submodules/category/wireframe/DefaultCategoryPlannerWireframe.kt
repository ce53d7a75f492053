/*
 * Carries out category planner navigation through the fragment's host activity; both calls do
 * nothing while the fragment is detached and its activity is null.
 */
package develop.lets.craze.modules.planner.submodules.category.wireframe

import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner

class DefaultCategoryPlannerWireframe(
    private val fragment: FragmentCategoryPlanner
) : CategoryPlannerWireframe {

    override fun close() {
        fragment.activity?.onBackPressed()
    }

    override fun openCalendar(idParty: Long, venues: ArrayList<Venue>) {
        // The host must be HomeActivity, since any other host makes this cast throw
        // ClassCastException.
        fragment.activity?.let {
            (it as HomeActivity).presenter.showCalendarPlanner(idParty, venues)
        }
    }

}
