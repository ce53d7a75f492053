/*
 * Entry point for the profile screen: it sets up the screen, registers the outer listener and
 * reloads the shown data.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.presenter

import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayoutListener

interface ProfilePresenter {
    fun onCreate()
    fun setListener(listener: ProfileLayoutListener)
    fun updateViewData()
}
