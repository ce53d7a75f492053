/*
 * Hosts the form planner screen: Dagger injection fills the presenter and view, the presenter
 * receives the fragment arguments on create and hears of destruction before the fragment does, and
 * the injected view supplies the fragment's layout.
 */
package develop.lets.craze.modules.planner.submodules.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.planner.submodules.form.core.presenter.FormPlannerPresenter
import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView

import javax.inject.Inject

class FragmentFormPlanner : BaseFragment() {

    @Inject
    lateinit var presenter: FormPlannerPresenter

    @Inject
    lateinit var formView: FormPlannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is touched, because reading an unset lateinit property
        // throws.
        MyApp.injector.inject(this)
        // With null arguments the presenter's onCreate is skipped entirely.
        arguments?.let { presenter.onCreate(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return formView.getView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
