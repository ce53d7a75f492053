/*
 * Contract the presenter uses to load the venue activity data and the background image.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.interactor

import android.os.Bundle

interface VenueActivityInteractor {

    fun getImageBg(): String
    fun setArguments(arg: Bundle?)
    fun getActivities()
    fun setListener(listener: VenueActivityInteractorListener)

}
