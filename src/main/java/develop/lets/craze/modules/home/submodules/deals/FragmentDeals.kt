/*
 * Hosts the deals screen, with its presenter and view supplied by injection.
 */
package develop.lets.craze.modules.home.submodules.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.home.submodules.deals.core.presenter.DealsPresenter
import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView

import javax.inject.Inject

class FragmentDeals : BaseFragment() {

    @Inject
    lateinit var presenter: DealsPresenter

    @Inject
    lateinit var view: DealsView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before presenter.onCreate and before onCreateView reads the view
        // field, or the lateinit fields throw.
        MyApp.injector.inject(this)
        presenter.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = view.getView()

    fun updateView() {
        view.updateAdapter()
    }

    override fun onResume() {
        super.onResume()
        // This checks the fragment's own view, not the injected field, so the reload only runs
        // once onCreateView has produced a view.
        if (getView() != null) {
            presenter.onClickReload()
        }
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment's own destroy runs.
        presenter.onDestroy()
        super.onDestroy()
    }
}
