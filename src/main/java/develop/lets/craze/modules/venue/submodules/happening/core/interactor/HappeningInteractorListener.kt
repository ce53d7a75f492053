/*
 * Delivers interactor results: the loaded list (possibly empty), a load failure, or tutorial
 * visibility.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.interactor

import develop.lets.craze.common.models.VenueDetail

interface HappeningInteractorListener {
    fun onSuccessGetHappenings(list: ArrayList<VenueDetail>)
    fun onErrorGetHappenings()
    fun onHappeningTutorial(show: Boolean, firstPosition: Boolean)
}
