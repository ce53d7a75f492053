/*
 * Lets a host attach a layout listener and start the presenter's setup.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter

import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayoutListener

interface SignInPresenter {
    fun setListener(listener: SignInLayoutListener)
    fun onCreate()
}
