/*
 * Presenter contract: onCreate wires the view and interactor, and setListener attaches the host
 * callbacks.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter

import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordListener

interface ResetPasswordPresenter {

    fun onCreate()
    fun setListener(listener: ResetPasswordListener)

}
