/*
 * Android form view for the promoters ticket screen that inflates its own layout and exposes its
 * fields and controls to a presenter. The presenter sets click callbacks for the submit button and
 * the date text. The date callback opens a picker and reports the chosen date back. The getters
 * return the current field contents, and the request start and finish calls show and hide a
 * progress bar.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.core.view

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import develop.lets.craze.R
import develop.lets.craze.common.utils.text.getStringDateSlash
import develop.lets.craze.common.utils.toast.showToast

class DefaultTicketPromotersView(
    context: Context
) : FrameLayout(context), TicketPromotersView {

    /**
     * Returns this same instance, because the class is itself the layout that hosts the screen.
     */
    override fun getView(): DefaultTicketPromotersView = this

    private val edtName: EditText
    private val edtEmail: EditText
    private val edtPhone: EditText
    private val edtIG: EditText
    private val txtDate: TextView
    private val btnSubmit: Button
    private var progress: ProgressBar

    init {
        // Inflation must come before the findViewById calls below, because the child views exist
        // only once the layout is attached to this frame.
        inflate(context, R.layout.fragment_ticket_promoters, this)
        edtName = findViewById(R.id.edtName)
        edtEmail = findViewById(R.id.edtEmail)
        edtPhone = findViewById(R.id.edtPhone)
        edtIG = findViewById(R.id.edtIG)
        txtDate = findViewById(R.id.txtDate)
        btnSubmit = findViewById(R.id.btnSubmit)
        progress = findViewById(R.id.progress)
        txtDate.visibility = GONE
    }

    override fun setTextDateClicked(
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        action: (Int, Int, Int) -> Unit
    ) {
        txtDate.setOnClickListener {
            showDatePickerDialog(currentYear, currentMonth, currentDay, action)
        }
    }

    private fun showDatePickerDialog(
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        action: (Int, Int, Int) -> Unit
    ) {
        // On confirmation the dialog writes the date into txtDate and then passes the same values
        // to action. The month is zero-based, as DatePickerDialog reports it, so March arrives as
        // 2.
        DatePickerDialog(
            context,
            R.style.AlertDialogTheme,
            { _, year, month, day ->
                txtDate.text = getStringDateSlash(year, month, day)
                action(year, month, day)
            },
            currentYear, currentMonth, currentDay
        ).show()
    }

    override fun setSubmitClicked(
        action: () -> Unit
    ) {
        btnSubmit.setOnClickListener {
            action()
        }
    }

    /**
     * Each getter reads the field's text at the moment of the call, so it reflects whatever is
     * typed when submit is tapped.
     */
    override fun getEdtName(): String = edtName.text.toString()

    override fun getEdtEmail(): String = edtEmail.text.toString()

    override fun getEdtPhone(): String = edtPhone.text.toString()

    override fun getEdtIG(): String = edtIG.text.toString()

    override fun initRequest() {
        progress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        progress.visibility = View.GONE
    }

    override fun showError(@StringRes resId: Int) {
        showToast(context, resId)
    }

}
