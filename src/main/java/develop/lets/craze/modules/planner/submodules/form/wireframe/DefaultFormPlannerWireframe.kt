/*
 * Routes the planner form's navigation through whichever activity hosts the fragment.
 */
package develop.lets.craze.modules.planner.submodules.form.wireframe

import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.ticket.TicketBoardActivity

class DefaultFormPlannerWireframe(private val fragment: FragmentFormPlanner) : FormPlannerWireframe {

    override fun close() {
        fragment.activity?.onBackPressed()
    }

    override fun openPlanner() {
        // Does nothing once the fragment is detached; a HomeActivity host shows the planner, a
        // TicketBoardActivity host finishes, and any other host is left as is.
        fragment.activity?.let {
            if (it is HomeActivity) {
                it.presenter.showPlanner()
            }

            if (it is TicketBoardActivity) {
                it.finish()
            }
        }
    }
}
