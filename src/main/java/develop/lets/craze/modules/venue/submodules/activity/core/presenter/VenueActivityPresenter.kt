/*
 * Presenter contract for the venue activity screen, started with optional arguments.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.presenter

import android.os.Bundle

interface VenueActivityPresenter {
    fun onCreate(arguments: Bundle?)
}
