/*
 * Hosts the planner screen as a fragment whose content view and presenter are supplied by
 * dependency injection. Injection runs in onCreate before the presenter starts, so both fields are
 * set before onCreateView returns the injected view. On teardown the presenter is notified before
 * the fragment's own onDestroy.
 */
package develop.lets.craze.modules.planner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.planner.core.presenter.PlannerPresenter
import develop.lets.craze.modules.planner.core.view.PlannerView

import javax.inject.Inject

class FragmentPlanner : BaseFragment() {

    // The JVM getter is renamed so it does not clash with Fragment.getView()
    @Inject @get:JvmName("getPlannerView") lateinit var view: PlannerView
    @Inject lateinit var presenter: PlannerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.injector.inject(this)

        presenter.onCreate()
    }

    /**
     * Lets the host refresh the planner; any exception from the presenter is swallowed, so a
     * failed refresh leaves the previous UI showing.
     */
    fun updateView() {
        try {
            presenter.updateUI()
        } catch (e: Exception) {
            // Errors while updating the UI are ignored
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return view.getView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
