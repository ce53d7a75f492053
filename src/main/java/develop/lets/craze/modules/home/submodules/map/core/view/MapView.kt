/*
 * Declares what callers use to drive a map screen: choosing the start location, getting readiness
 * through MapViewListener, and adding and clearing markers. It also covers fitting the camera to
 * markers, showing parties, toggling request progress and reporting errors.
 */
package develop.lets.craze.modules.home.submodules.map.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.home.submodules.map.core.adapter.OnPartyClickListener

interface MapView : CoreView {
    fun activateLasVegasLocation()
    fun setListener(listener: MapViewListener)
    fun destroyMapInstance()
    fun addMarker(lat: Double, lon: Double, id: Long, action: (Long) -> Unit)
    fun moveCameraMap()
    fun onNewParties(list: ArrayList<Party>, listener: OnPartyClickListener)
    fun clearMarkers()
    fun initRequest()
    fun finishRequest()
    fun showError(resId: Int)
    fun onMarkerClicked(venue: Venue, action: (Venue) -> Unit)
}
