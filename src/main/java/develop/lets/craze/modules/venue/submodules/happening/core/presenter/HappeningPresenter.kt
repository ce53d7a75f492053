/*
 * Lifecycle entry points that a happening screen calls on its presenter.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.presenter

import android.os.Bundle

interface HappeningPresenter {
    fun onCreate(arguments: Bundle?)
    fun onDestroy()
}
