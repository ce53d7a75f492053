/*
 * Hosts the category planner screen. It has Dagger-style injection fill in its presenter and view,
 * forwards the fragment arguments to the presenter, and shows the injected view's root as its
 * content.
 */
package develop.lets.craze.modules.planner.submodules.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.planner.submodules.category.core.presenter.CategoryPlannerPresenter
import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView

import javax.inject.Inject

class FragmentCategoryPlanner : BaseFragment() {

    @Inject
    lateinit var presenter: CategoryPlannerPresenter

    @Inject
    lateinit var categoryView: CategoryPlannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is used on the next line.
        MyApp.injector.inject(this)
        // Without arguments the presenter's onCreate is never called.
        arguments?.let { presenter.onCreate(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return categoryView.getView()
    }
}
