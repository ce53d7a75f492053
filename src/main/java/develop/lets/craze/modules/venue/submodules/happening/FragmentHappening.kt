/*
 * Hosts the happening screen. On creation it fills its presenter and view through the app injector
 * and passes the fragment arguments to the presenter. Its layout is the root returned by the
 * injected view. On destruction the presenter is torn down first.
 */
package develop.lets.craze.modules.venue.submodules.happening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.venue.submodules.happening.core.presenter.HappeningPresenter
import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView

import javax.inject.Inject

class FragmentHappening : BaseFragment() {

    @Inject
    lateinit var presenter: HappeningPresenter

    @Inject
    lateinit var view: HappeningView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.onCreate, because reading a lateinit field before
        // it is set throws.
        MyApp.injector.inject(this)
        presenter.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view object builds the layout, so inflater and container go unused here.
        return view.getView()
    }

    override fun onDestroy() {
        // Calling this before super.onDestroy lets the presenter clean up while the fragment is
        // still alive.
        presenter.onDestroy()
        super.onDestroy()
    }
}
