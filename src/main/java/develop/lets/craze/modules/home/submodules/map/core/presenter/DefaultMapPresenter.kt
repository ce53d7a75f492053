/*
 * Connects the map view and the interactor, and serves as listener for both and as the party click
 * handler. Once the map is ready it watches stored parties: each new list is shown, and its first
 * named party is loaded at once, as is any clicked party. Loaded venues become markers. A marker
 * click looks its venue up again and hands the view an action that opens the location in a native
 * map through the wireframe.
 */
package develop.lets.craze.modules.home.submodules.map.core.presenter

import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.home.submodules.map.core.adapter.OnPartyClickListener
import develop.lets.craze.modules.home.submodules.map.core.interactor.MapInteractor
import develop.lets.craze.modules.home.submodules.map.core.interactor.MapInteractorListener
import develop.lets.craze.modules.home.submodules.map.core.view.MapView
import develop.lets.craze.modules.home.submodules.map.core.view.MapViewListener
import develop.lets.craze.modules.home.submodules.map.wireframe.MapWireframe

class DefaultMapPresenter(
        private val view: MapView,
        private val interactor: MapInteractor,
        private val wireframe: MapWireframe
) : MapPresenter, MapInteractorListener, OnPartyClickListener, MapViewListener {

    override fun onCreate() {
        // The Las Vegas location is set before any listener is attached.
        if (interactor.isLasVegas())
            view.activateLasVegasLocation()

        view.setListener(this)
        interactor.setListener(this)
    }

    override fun onMapReady() {
        // Watching starts only once the map exists, because new parties lead straight to marker
        // updates.
        interactor.registerChangesListener()
    }

    override fun onMarkersAdded(list: ArrayList<Venue>) {
        // Old markers go first, so each venue list fully replaces the map contents, an empty list
        // included.
        view.clearMarkers()
        for (venue in list) {
            view.addMarker(venue.lat, venue.lon, venue.id) {
                interactor.findPartyById(it)
            }
        }
        view.moveCameraMap()
    }

    override fun onVenueFound(venue: Venue) {
        view.onMarkerClicked(venue) {
            val lat = venue.lat
            val lon = venue.lon
            val name = venue.name!!.uppercase()
            // Example: lat 36.1, lon -115.2 and name "Club" give
            // "geo:36.1,-115.2?q=36.1,-115.2(CLUB)".
            val geo = "geo:$lat,$lon?q=$lat,$lon($name)"
            wireframe.openNativeMap(geo)
        }
    }

    override fun onPartyClicked(party: Party) {
        val partyName = party.name
        // A party without a name is ignored, and no request starts.
        partyName?.let {
            view.initRequest()
            interactor.getDataByName(it)
        }
    }

    override fun onFinishRequest() {
        view.finishRequest()
    }

    override fun onError(resId: Int) {
        view.showError(resId)
    }

    override fun onNewParties(list: ArrayList<Party>) {
        view.onNewParties(list, this)

        // Only the first entry is loaded automatically; if its name is null, nothing loads.
        if (list.isNotEmpty()) {
            list[0].name?.let { partyName ->
                view.initRequest()
                interactor.getDataByName(partyName)
            }
        }
    }

    override fun onDestroy() {
        // Realm updates and venue requests stop before the map is destroyed.
        interactor.unregisterChangesListener()
        interactor.onDestroy()
        view.destroyMapInstance()
    }
}
