/*
 * Defines what the sign-up presenter exposes: a setup entry point and listener registration.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter

import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayoutListener

interface SignUpPresenter {
    fun onCreate()
    fun setListener(listener: SignUpLayoutListener)
}
