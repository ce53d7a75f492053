/*
 * Callbacks to the host for cancel, and for the start, success and end of a request.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword

interface ResetPasswordListener {

    fun onCancelResetPasswordClicked()

    fun initRequest()
    fun onResetPasswordSuccessRequest()
    fun finishRequest()

}
