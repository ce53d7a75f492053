/*
 * An Android FrameLayout that inflates the planner form layout, keeps references to its child
 * views and implements FormPlannerView, so a caller can read the entered text, choose which inputs
 * are visible and attach click actions. All view fields are bound once in init, and every method
 * after that works on them. A progress dialog is built once at construction; initRequest shows it
 * and finishRequest dismisses it, so those calls should come in pairs. setPromotersMode and
 * showRestaurantMode switch between sets of fields only by changing visibility, so text in hidden
 * fields is kept. Error dialogs and the option list are built fresh on each call.
 */
package develop.lets.craze.modules.planner.submodules.form.core.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.text.hideSoftKeyBoard

class DefaultFormPlannerView(context: Context) : FrameLayout(context), FormPlannerView {

    /**
     * Assigned by prepareDialog at the end of init; being lateinit, it throws if read before that.
     */
    private lateinit var dialogProgress: Dialog
    private lateinit var imageBg: ImageView
    private lateinit var edtFirstCount: EditText
    private lateinit var edtLastCount: EditText
    private lateinit var edtReservationName: EditText
    private lateinit var edtEmail: EditText
    private lateinit var edtPhone: EditText
    private lateinit var edtDateAndTime: EditText
    private lateinit var edtMessage: EditText
    private lateinit var txtCancel: TextView
    private lateinit var txtNext: TextView
    private lateinit var txtKindOfTable: TextView
    private lateinit var txtInfoMsg: TextView
    private lateinit var edtTime: EditText
    // Promoters
    private lateinit var edtEveryBody: EditText
    private lateinit var edtName: EditText
    private lateinit var titlePromoters: TextView
    private lateinit var descriptionPromoters: TextView

    init {
        // Attaches the layout to this view, so the findViewById calls below search inside it, and
        // each id must exist in that layout.
        inflate(
            context,
            R.layout.fragment_home_form_planner, this
        )
        imageBg = findViewById(R.id.imageBg)
        edtFirstCount = findViewById(R.id.edtFirstCount)
        edtLastCount = findViewById(R.id.edtLastCount)
        edtReservationName = findViewById(R.id.edtReservationName)
        edtEmail = findViewById(R.id.edtEmail)
        edtPhone = findViewById(R.id.edtPhone)
        edtDateAndTime = findViewById(R.id.edtDateAndTime)
        edtMessage = findViewById(R.id.edtMessage)
        txtCancel = findViewById(R.id.txtCancel)
        txtNext = findViewById(R.id.txtNext)
        txtKindOfTable = findViewById(R.id.txtKindOfTable)
        txtInfoMsg = findViewById(R.id.txtInfoMsg)
        edtTime = findViewById(R.id.edtTime)
        // Promoters
        edtEveryBody = findViewById(R.id.edtEveryBody)
        edtName = findViewById(R.id.edtName)
        titlePromoters = findViewById(R.id.titlePromoters)
        descriptionPromoters = findViewById(R.id.descriptionPromoters)
        // Runs last so that dialogProgress is set before any interface method can be called.
        prepareDialog()
    }

    override fun setFirstCountHint(text: String) {
        edtFirstCount.hint = text
    }

    override fun setLastCountHint(text: String) {
        edtLastCount.hint = text
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    override fun getFirstCount(): String = edtFirstCount.text.toString()

    override fun getLastCount(): String = edtLastCount.text.toString()

    override fun getReservationName(): String = edtReservationName.text.toString()

    override fun getEmail(): String = edtEmail.text.toString()

    override fun getPhone(): String = edtPhone.text.toString()

    override fun getMessage(): String = edtMessage.text.toString()

    override fun getDateAndTime(): String = edtDateAndTime.text.toString()

    override fun getEveryBodysText(): String = edtEveryBody.text.toString()

    override fun getNameText(): String = edtName.text.toString()

    override fun getTimeText(): String = edtTime.text.toString()

    override fun showDateAndTime() {
        edtDateAndTime.visibility = View.VISIBLE
    }

    override fun showError(resId: Int) {
        // The title is always the fixed sorry string and the body comes from resId, with a single
        // ok button.
        instanceSimpleDialog(context, context.getString(R.string.sorry), context.getString(resId), context.getString(R.string.ok), null, null).show()
    }

    /**
     * Both the title and the body come from string resources. The action runs from the dismiss
     * listener, so it fires whenever the dialog is dismissed, not only when ok is pressed.
     */
    override fun showError(resId: Int, description: Int, action: () -> Unit) {
        val dialog = instanceSimpleDialog(context, context.getString(resId), context.getString(description), context.getString(R.string.ok), null, null)
        dialog.setOnDismissListener {
            action()
        }
        dialog.show()
    }

    override fun setTextInformation(resId: Int) {
        // A resId of 0 means no message, so the label is hidden and setText(0) is never reached,
        // because 0 is not a valid resource id.
        if (resId == 0) {
            txtInfoMsg.visibility = View.GONE
        } else {
            txtInfoMsg.visibility = View.VISIBLE
            txtInfoMsg.setText(resId)
        }
    }

    override fun initRequest() {
        // Hides the keyboard before the progress dialog covers the form.
        hideSoftKeyBoard(context, edtFirstCount)
        // The dialog is not cancelable, so it stays up until finishRequest dismisses it.
        dialogProgress.show()
    }

    override fun finishRequest() {
        dialogProgress.dismiss()
    }

    override fun setOnCancelClicked(action: () -> Unit) {
        // A view keeps only one click listener, so each call replaces the action set earlier.
        txtCancel.setOnClickListener {
            action()
        }
    }

    override fun showKindOfTable() {
        txtKindOfTable.visibility = View.VISIBLE
    }

    override fun hideKindOfTable() {
        txtKindOfTable.visibility = View.GONE
    }

    /**
     * Covers only the seven reservation fields; edtTime, edtName and edtEveryBody keep their
     * current state. Disabled fields are drawn at half alpha (0.5) so they look inactive.
     */
    override fun setEnableFields(enabled: Boolean) {
        edtFirstCount.isEnabled = enabled
        edtLastCount.isEnabled = enabled
        edtReservationName.isEnabled = enabled
        edtEmail.isEnabled = enabled
        edtPhone.isEnabled = enabled
        edtDateAndTime.isEnabled = enabled
        edtMessage.isEnabled = enabled
        val alpha = if (enabled) 1F else 0.5F
        edtFirstCount.alpha = alpha
        edtLastCount.alpha = alpha
        edtReservationName.alpha = alpha
        edtEmail.alpha = alpha
        edtPhone.alpha = alpha
        edtDateAndTime.alpha = alpha
        edtMessage.alpha = alpha
    }

    override fun setPromotersMode(show: Boolean) {
        // True shows the promoters set: name, email, phone, everybody and the two promoters texts.
        // False restores the reservation inputs but keeps edtDateAndTime hidden until
        // showDateAndTime is called. Neither branch touches edtTime.
        if (show) {
            edtFirstCount.visibility = View.GONE
            edtLastCount.visibility = View.GONE
            edtReservationName.visibility = View.GONE
            edtDateAndTime.visibility = View.GONE
            edtMessage.visibility = View.GONE

            edtName.visibility = View.VISIBLE
            edtEmail.visibility = View.VISIBLE
            edtPhone.visibility = View.VISIBLE
            edtEveryBody.visibility = View.VISIBLE
            titlePromoters.visibility = View.VISIBLE
            descriptionPromoters.visibility = View.VISIBLE
        } else {
            edtFirstCount.visibility = View.VISIBLE
            edtLastCount.visibility = View.VISIBLE
            edtReservationName.visibility = View.VISIBLE
            edtEmail.visibility = View.VISIBLE
            edtPhone.visibility = View.VISIBLE
            edtDateAndTime.visibility = View.GONE
            edtMessage.visibility = View.VISIBLE

            edtEveryBody.visibility = View.GONE
            edtName.visibility = View.GONE
            titlePromoters.visibility = View.GONE
            descriptionPromoters.visibility = View.GONE
        }
    }

    override fun setOnKindOfTableClicked(
        spinnerOptions: ArrayList<String>,
        action: (selected: Int) -> Unit
    ) {
        // Each click builds a new list from the contents spinnerOptions holds at that moment.
        txtKindOfTable.setOnClickListener {
            showSpinner(spinnerOptions, action)
        }
    }

    private fun showSpinner(
        spinnerOptions: ArrayList<String>,
        action: (selected: Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setAdapter(
            ArrayAdapter(
                context,
                R.layout.layout_item_dialog,
                spinnerOptions.toArray(arrayOfNulls<CharSequence>(spinnerOptions.size))
            )
        ) { _, which ->
            action(which)
        }
        builder.show()
    }

    override fun setTextKindTable(text: String) {
        txtKindOfTable.text = text
    }

    /**
     * Empties only the seven reservation fields. edtTime, edtName, edtEveryBody and the
     * kind-of-table label keep their text.
     */
    override fun clearForm() {
        edtFirstCount.setText("")
        edtLastCount.setText("")
        edtReservationName.setText("")
        edtEmail.setText("")
        edtPhone.setText("")
        edtMessage.setText("")
        edtDateAndTime.setText("")
    }

    override fun setOnNextClicked(action: () -> Unit) {
        txtNext.setOnClickListener {
            action()
        }
    }

    /**
     * The dialog has no title and a transparent window background, so only the progress layout is
     * visible. Because it is not cancelable, the back button cannot close it.
     */
    private fun prepareDialog() {
        dialogProgress = Dialog(context)
        dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogProgress.setContentView(R.layout.layout_progress_dialog)
        dialogProgress.setCancelable(false)
        dialogProgress.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun showRestaurantMode() {
        // Reuses the first count field as the number of people. setPromotersMode(false) makes
        // edtLastCount visible again but does not hide edtTime.
        edtFirstCount.setHint(R.string.how_many_people)
        edtLastCount.visibility = View.GONE
        edtTime.visibility = View.VISIBLE
    }

    /**
     * Returns the concrete view itself, so the caller can add it to a layout.
     */
    override fun getView(): DefaultFormPlannerView {
        return this
    }

}
