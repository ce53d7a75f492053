/*
 * Describes the sign-in form the presenter drives: click-action setters, accessors for the typed
 * credentials, field clearing and two ways to report errors given as Int values.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface SignInView : CoreView {

    fun setOnCancelClicked(action: () -> Unit)

    fun setOnLoginClicked(action: () -> Unit)

    fun setOnForgotPasswordClicked(action: () -> Unit)

    fun setOnSignUpClicked(action: () -> Unit)

    fun showError(errorMsg: Int)

    fun getUsername(): String

    fun getPassword(): String

    fun clearFields()

    fun errorLogin(errorTitle: Int, errorMsg: Int)
}
