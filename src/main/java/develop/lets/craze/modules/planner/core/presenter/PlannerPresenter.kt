/*
 * Lifecycle entry points that a planner presenter offers its host.
 */
package develop.lets.craze.modules.planner.core.presenter

interface PlannerPresenter {
    fun onCreate()
    fun updateUI()
    fun onDestroy()
}
