/*
 * Lists the operations the sign-up presenter needs from its view: reading each form field as text,
 * clearing the fields, showing a message by resource id, opening a date picker, and registering
 * click actions for the buttons and the birthday field.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface SignUpView : CoreView {
    fun clearFields()
    fun getFirstName(): String
    fun getLastName(): String
    fun getBirthday(): String
    fun getUsername(): String
    fun getEmail(): String
    fun getPassword(): String
    fun getPasswordRepeat(): String
    fun showError(errorMsg: Int)
    fun setOnCancelClicked(action: () -> Unit)
    fun showDatePickerDialog(currentYear: Int, currentMonth: Int, currentDay: Int, action: (Int, Int, Int) -> Unit)
    fun setOnBirthdayClicked(action: () -> Unit)
    fun setBirthDayText(text: String)
    fun setOnSignUpClicked(action: () -> Unit)
}
