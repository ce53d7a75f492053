/*
 * Contract for the sign-up logic. The caller sets a listener first, because every method returns
 * its result through SignUpInteractorActions instead of a return value.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor

interface SignUpInteractor {

  fun setListener(listener: SignUpInteractorActions)

  fun processDate(year: Int, month: Int, day: Int)

  fun prepareDatePciker()

  fun signUpUser(firstName: String,
                 lastName: String,
                 birthday: String,
                 email: String,
                 username: String,
                 password: String,
                 passwordConfirm: String)
}
