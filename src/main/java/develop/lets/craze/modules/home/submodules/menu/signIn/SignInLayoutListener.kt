/*
 * Callbacks the sign-in screen sends outward for login results, navigation clicks and request
 * progress.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn

interface SignInLayoutListener {
    fun onSuccessLogin()
    fun onCancelLoginClicked()
    fun onSignUpLoginClicked()
    fun onForgotPasswordClicked()
    fun initRequest()
    fun finishRequest()
}
