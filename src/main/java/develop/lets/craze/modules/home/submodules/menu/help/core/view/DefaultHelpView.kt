/*
 * Inflates the help contact form into this frame and exposes it through HelpView. Callers register
 * send and cancel actions and read the five text fields as strings. Outcomes are reported as
 * toasts or as a thank-you dialog, both built from string resource ids.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout

import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast

class DefaultHelpView(context: Context) : FrameLayout(context), HelpView {

  /**
   * This block must stay above the field declarations. Kotlin runs init blocks and property
   * initializers in order, so the layout is inflated before findViewById runs; otherwise the
   * non-null Button and EditText fields would fail on a missing view.
   */
  init {
    View.inflate(context, R.layout.layout_home_menu_lateral_help, this)
  }

  private val btnCancel: Button = findViewById(R.id.btnCancel)
  private val btnSend: Button = findViewById(R.id.btnSend)
  private val edtFirstName: EditText = findViewById(R.id.edtFirstName)
  private val edtLastName: EditText = findViewById(R.id.edtLastName)
  private val edtEmail: EditText = findViewById(R.id.edtEmail)
  private val edtPhone: EditText = findViewById(R.id.edtPhone)
  private val edtMessage: EditText = findViewById(R.id.edtMessage)

  /**
   * Each call replaces the button's previous click listener, so only the most recently registered
   * action runs.
   */
  override fun onSendClicked(action: () -> Unit) {
    btnSend.setOnClickListener { action.invoke() }
  }

  override fun onCloseClicked(action: () -> Unit) {
    btnCancel.setOnClickListener { action.invoke() }
  }

  override fun clearFields() {
    edtFirstName.setText("")
    edtLastName.setText("")
    edtEmail.setText("")
    edtPhone.setText("")
    edtMessage.setText("")
    edtMessage.requestLayout()
  }

  override fun getView(): DefaultHelpView = this

  override fun getFirstName(): String = edtFirstName.text.toString()

  override fun getLastName(): String = edtLastName.text.toString()

  override fun getEmail(): String = edtEmail.text.toString()

  override fun getPhone(): String = edtPhone.text.toString()

  override fun getMessage(): String = edtMessage.text.toString()


  override fun errorHelp(errorTitle: Int, errorMsg: Int) {
    showToast(context, errorMsg)
  }

  override fun showError(errorMsg: Int) {
    showToast(context, errorMsg)
  }

  /**
   * description is a string resource id, and the dialog's title and button text also come from
   * resources.
   */
  override fun showSuccessMessage(description: Int) {
    val simpleDialog = instanceSimpleDialog(
      context,
      context.getString(R.string.thank_you),
      context.getString(description),
      context.getString(R.string.ok),
      null,
      null
    )
    simpleDialog.show()
  }

}
