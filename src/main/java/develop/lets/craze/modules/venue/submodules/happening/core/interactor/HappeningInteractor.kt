/*
 * Defines the data operations the happening presenter calls. setArguments and setListener come
 * before getHappenings, which reports through HappeningInteractorListener.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.interactor

import android.os.Bundle

import develop.lets.craze.common.models.VenueDetail

interface HappeningInteractor {
    val categoryPosition: Int
    fun setArguments(arg: Bundle?)
    fun setListener(listener: HappeningInteractorListener)
    fun getHappenings()
    fun getImageBg(): String
    fun isLogged(): Boolean
    fun getVenue(position: Int): VenueDetail?
    fun onDestroy()
}
