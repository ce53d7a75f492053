/*
 * Lifecycle hooks the screen calls on its presenter: create, then destroy.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.presenter

import android.os.Bundle

interface VideoPresenter {
    fun onCreate(arguments: Bundle?)
    fun onDestroy()
}
