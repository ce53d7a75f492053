/*
 * Contract for validating an email and requesting a password reset.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor

internal interface ResetPasswordInteractor {

    fun setListener(listener: ResetPasswordInteractorActions)
    fun resetPassword(email: String)

}
