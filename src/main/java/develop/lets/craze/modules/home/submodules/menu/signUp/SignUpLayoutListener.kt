/*
 * Events the sign-up screen reports to its host, with no data attached.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp

interface SignUpLayoutListener {

  fun initRequest()

  fun finishRequest()

  fun onCancelSignUpClicked()

  fun onSuccessSignUp()
}
