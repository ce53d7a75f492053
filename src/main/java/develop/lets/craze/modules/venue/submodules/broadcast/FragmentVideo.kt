/*
 * A fragment that hosts the venue video screen. In onCreate it has its view and presenter
 * injected, then starts the presenter with its arguments. onCreateView returns the injected view,
 * and onDestroyView tells the presenter to stop before the base class tears down.
 */
package develop.lets.craze.modules.venue.submodules.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.venue.submodules.broadcast.core.presenter.VideoPresenter
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView

import javax.inject.Inject

class FragmentVideo: BaseFragment() {

    @Inject lateinit var view: VenueVideoView
    @Inject lateinit var presenter: VideoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the presenter call, because the lateinit fields stay unset
        // until then.
        MyApp.injector.inject(this)
        presenter.onCreate(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return view.getView()!!
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }
}
