/*
 * Hosts the venue activity screen by injecting its presenter and view, passing the fragment
 * arguments to the presenter, and returning the injected view as its layout.
 */
package develop.lets.craze.modules.venue.submodules.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.venue.submodules.activity.core.presenter.VenueActivityPresenter
import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView

import javax.inject.Inject

class FragmentActivityVenue : BaseFragment() {

    @Inject lateinit var presenter: VenueActivityPresenter
    @Inject lateinit var view: VenueActivityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the presenter is used, because reading an uninitialised
        // lateinit property throws.
        MyApp.injector.inject(this)
        presenter.onCreate(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built by the injected view object, so the inflater and container are not
        // used.
        return view.getView()
    }

}
