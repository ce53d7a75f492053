/*
 * Callback through which the interactor reports loaded activity entries or a failed request.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.interactor

import develop.lets.craze.common.models.VenueActivityData

import java.util.ArrayList

interface VenueActivityInteractorListener {

    fun onSuccessGetActivities(list: ArrayList<VenueActivityData>)
    fun onErrorGetActivities()

}
