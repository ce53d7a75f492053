/*
 * Builds the reset-password form as a FrameLayout that inflates its own layout. It exposes the
 * form through ResetPasswordView, so callers can attach click actions, read the typed email, show
 * toast messages and clear the field without touching the widgets directly.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import develop.lets.craze.R
import develop.lets.craze.common.utils.toast.showToast

class DefaultResetPasswordView(
        context: Context
): FrameLayout(context), ResetPasswordView
{
    private val btnCancel: Button
    private val btnResetPassword: Button
    private val edtEmail: EditText

    // Inflation must come first, because the three lookups below search the children it attaches
    // to this view.
    init {
        View.inflate(
                context,
                R.layout.layout_home_menu_lateral_reset_password,
                this
        )

        btnCancel = findViewById(R.id.btnCancel)
        btnResetPassword = findViewById(R.id.btnResetPassword)
        edtEmail = findViewById(R.id.edtEmail)
    }

    override fun setOnCancelClicked(action: () -> Unit) {
        btnCancel.setOnClickListener { action() }
    }

    override fun setOnResetPasswordClicked(action: () -> Unit) {
        btnResetPassword.setOnClickListener { action() }
    }

    override fun getEmail() = edtEmail.text.toString()

    override fun showMessage(message: Int) = showToast(context, message)

    override fun clearFields() {
        edtEmail.setText("")
    }

    // The inflated container is itself the view handed to callers.
    override fun getView() = this
}
