/*
 * Interactor results, each carrying a string resource id to display.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor

internal interface ResetPasswordInteractorActions {

    fun onSuccessResetPassword(resMsg: Int)
    fun onErrorResetPassword(resMsg: Int)

}
