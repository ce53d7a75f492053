/*
 * Results the sign-in interactor reports, each carrying string resource IDs or the username.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor

interface LoginInteractorActions {
    fun onMissingData(error: Int)
    fun onLoginError(errorTitle: Int, errorMsg: Int)
    fun onLoginSuccess(username: String)
}
