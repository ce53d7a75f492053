/*
 * Defines what a reset-password screen must offer: cancel and reset click hooks, the entered
 * email, string-resource messages and clearing the field.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface ResetPasswordView: CoreView {
    fun setOnCancelClicked(action: () -> Unit)
    fun setOnResetPasswordClicked(action: () -> Unit)
    fun getEmail(): String
    fun showMessage(message: Int)
    fun clearFields()
}
