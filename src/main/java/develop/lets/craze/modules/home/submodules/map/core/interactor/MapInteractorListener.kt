/*
 * Callbacks through which an interactor reports party changes, request completion, venue markers,
 * error string resources and a found venue.
 */
package develop.lets.craze.modules.home.submodules.map.core.interactor

import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.Venue

interface MapInteractorListener {
    fun onNewParties(list: ArrayList<Party>)
    fun onFinishRequest()
    fun onMarkersAdded(list: ArrayList<Venue>)
    fun onError(resId: Int)
    fun onVenueFound(venue: Venue)
}
