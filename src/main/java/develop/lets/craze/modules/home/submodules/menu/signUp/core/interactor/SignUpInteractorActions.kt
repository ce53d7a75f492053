/*
 * Results from the interactor: messages arrive as string resource ids, and dates arrive as text or
 * as year, month and day.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor

interface SignUpInteractorActions {

  fun onSuccessSignUp(resId: Int)

  fun onErrorSignUp(resId: Int)

  fun onErrorFields(resId: Int)

  fun onDateProcessed(date: String)

  fun onDatePickerPrepared(year: Int, month: Int, day: Int)
}
