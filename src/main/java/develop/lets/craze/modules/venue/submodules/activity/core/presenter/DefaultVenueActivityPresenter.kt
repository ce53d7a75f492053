/*
 * Drives the venue activity screen. On create it shows the background image, passes the arguments
 * to the interactor, wires the reload button, shows progress and requests activities. The
 * interactor answers through the listener methods, which pass either the list or the error on to
 * the view.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.presenter

import android.os.Bundle

import develop.lets.craze.common.models.VenueActivityData
import develop.lets.craze.modules.venue.submodules.activity.core.interactor.VenueActivityInteractor
import develop.lets.craze.modules.venue.submodules.activity.core.interactor.VenueActivityInteractorListener
import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView
import develop.lets.craze.modules.venue.submodules.activity.wireframe.VenueActivityWireframe

import java.util.ArrayList

class DefaultVenueActivityPresenter(
    private val view: VenueActivityView,
    private val interactor: VenueActivityInteractor,
    private val wireframe: VenueActivityWireframe): VenueActivityPresenter, VenueActivityInteractorListener {

    override fun onCreate(arguments: Bundle?) {
        view.setImageBg(interactor.getImageBg())
        interactor.setArguments(arguments)
        view.setOnReloadClicked(::onClickReload)
        // The listener is set before getActivities is called, so the reply from that request has a
        // listener to reach.
        interactor.setListener(this)
        view.initRequest()
        interactor.getActivities()
    }

    private fun onClickReload() {
        // Clears the shown list first, so the reloaded request starts from an empty screen.
        view.onNewActivities(arrayListOf())
        view.initRequest()
        interactor.getActivities()
    }

    override fun onSuccessGetActivities(list: ArrayList<VenueActivityData>) {
        view.onNewActivities(list)
    }

    override fun onErrorGetActivities() {
        view.onErrorGettingActivities()
    }
}
