/*
 * Contract for the auth menu section: one-time setup, data refresh, and registering the navigation
 * listener.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter

import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayoutListener

interface AuthLayoutPresenter {

    fun onCreate()
    fun updateData()
    fun setListener( layoutListener: AuthLayoutListener )

}
