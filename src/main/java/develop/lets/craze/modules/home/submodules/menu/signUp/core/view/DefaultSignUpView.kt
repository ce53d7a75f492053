/*
 * Provides the Android view for the sign-up form. It inflates the layout into this FrameLayout,
 * looks up its widgets and exposes them through SignUpView as text getters, a clear operation and
 * click hooks that forward to lambdas supplied by the presenter. The birthday is a TextView filled
 * from a DatePickerDialog rather than typed. Messages appear as toasts built from string resource
 * ids.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.view

import android.app.DatePickerDialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import develop.lets.craze.R
import develop.lets.craze.common.utils.toast.showToast

class DefaultSignUpView(context: Context) : FrameLayout(context), SignUpView {

    /**
     * This block must stay above the widget properties. Kotlin runs init blocks and property
     * initializers in declaration order, so otherwise findViewById would search an empty layout
     * and the non-null fields would fail.
     */
    init {
        inflate(context, R.layout.layout_home_menu_lateral_sign_up, this)
    }

    private val btnCancel: Button = findViewById(R.id.btnCancel)
    private val btnSignUp: Button = findViewById(R.id.btnSignUp)
    private val edtConfirmPassword: EditText = findViewById(R.id.edtConfirmPassword)
    private val edtPassword: EditText = findViewById(R.id.edtPassword)
    private val edtUsername: EditText = findViewById(R.id.edtUsername)
    private val edtEmail: EditText = findViewById(R.id.edtEmail)
    private val txtBirthday: TextView = findViewById(R.id.txtBirthday)
    private val edtLastName: EditText = findViewById(R.id.edtLastName)
    private val edtFirstName: EditText = findViewById(R.id.edtFirstName)

    override fun getView(): DefaultSignUpView = this

    override fun setBirthDayText(text: String) = Unit.let { txtBirthday.setText(text) }

    override fun setOnBirthdayClicked(action: () -> Unit) {
        txtBirthday.setOnClickListener { action() }
    }

    override fun showDatePickerDialog(
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        action: (Int, Int, Int) -> Unit
    ) {
        DatePickerDialog(
            context,
            R.style.AlertDialogTheme,
            { _, year, month, day -> action(year, month, day) },
            currentYear,
            currentMonth,
            currentDay,
        ).show()
    }

    override fun setOnCancelClicked(action: () -> Unit) {
        btnCancel.setOnClickListener { action() }
    }

    override fun showError(errorMsg: Int) {
        showToast(context, errorMsg)
    }

    /**
     * The click listeners stay in place, so the form remains usable after clearing.
     */
    override fun clearFields() {
        txtBirthday.setText("")
        edtConfirmPassword.setText("")
        edtPassword.setText("")
        edtUsername.setText("")
        edtEmail.setText("")
        edtLastName.setText("")
        edtFirstName.setText("")
    }

    override fun getFirstName(): String = edtFirstName.text.toString()

    override fun getLastName(): String = edtLastName.text.toString()

    /**
     * Reads back the displayed birthday, which is whatever setBirthDayText or clearFields last
     * set.
     */
    override fun getBirthday(): String = txtBirthday.text.toString()

    override fun getUsername(): String = edtUsername.text.toString()

    override fun getEmail(): String = edtEmail.text.toString()

    override fun getPassword(): String = edtPassword.text.toString()

    override fun getPasswordRepeat(): String = edtConfirmPassword.text.toString()

    override fun setOnSignUpClicked(action: () -> Unit) {
        btnSignUp.setOnClickListener { action() }
    }
}
