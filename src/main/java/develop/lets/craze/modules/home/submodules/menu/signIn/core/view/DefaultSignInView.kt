/*
 * Provides the sign-in form as a FrameLayout that inflates its own layout. It exposes the entered
 * username and password as strings and forwards button and text clicks to actions supplied by the
 * presenter. Both error kinds are shown as a toast of the message value alone.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.view

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import develop.lets.craze.R
import develop.lets.craze.common.utils.toast.showToast

class DefaultSignInView(context: Context) : FrameLayout(context), SignInView {
	init {
		inflate(context, R.layout.layout_home_menu_lateral_login, this)
	}

	// Declared after the init block so the layout is inflated before lookup
	private val btnCancel: Button = findViewById(R.id.btnCancel)
	private val btnLogin: Button = findViewById(R.id.btnLogin)
	private val txtForgotPassword: TextView = findViewById(R.id.txtForgotPassword)
	private val txtSignUp: TextView = findViewById(R.id.txtSignUp)
	private val edtUsername: EditText = findViewById(R.id.edtUsername)
	private val edtPassword: EditText = findViewById(R.id.edtPassword)

	override fun setOnSignUpClicked(action: () -> Unit) {
		// Each setter replaces any earlier click listener on its widget, so only the last action
		// registered runs.
		txtSignUp.setOnClickListener { action.invoke() }
	}

	override fun setOnCancelClicked(action: () -> Unit) {
		btnCancel.setOnClickListener { action.invoke() }
	}

	override fun setOnForgotPasswordClicked(action: () -> Unit) {
		txtForgotPassword.setOnClickListener { action.invoke() }
	}

	override fun setOnLoginClicked(action: () -> Unit) {
		btnLogin.setOnClickListener { action.invoke() }
	}

	override fun getUsername(): String {
		return edtUsername.text.toString()
	}

	override fun getPassword(): String {
		return edtPassword.text.toString()
	}

	override fun errorLogin(errorTitle: Int, errorMsg: Int) {
		showToast(context, errorMsg)
	}

	override fun showError(errorMsg: Int) {
		showToast(context, errorMsg)
	}

	/**
	 * The presenter calls this after cancel and after a successful login.
	 */
	override fun clearFields() {
		edtUsername.setText("")
		edtPassword.setText("")
	}

	/**
	 * Returns the object itself, since this class is both the contract implementation and the
	 * Android view.
	 */
	override fun getView(): DefaultSignInView {
		return this
	}
}
