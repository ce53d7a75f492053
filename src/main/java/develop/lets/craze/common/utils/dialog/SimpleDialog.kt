/*
 * A confirmation dialog with a title, an optional description, an optional image and one or two
 * buttons. onCreate inflates the layout over a transparent window and looks up the views. Only
 * then do setData and setEvents run, because both read the lateinit view fields. Each button
 * reports to the listener, if there is one, and then dismisses the dialog.
 */
package develop.lets.craze.common.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import develop.lets.craze.R

class SimpleDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val photoUrl: String? = null,
    private val positive: String,
    private val negative: String? = null,
    private val listener: OnSimpleDialogActions?
) : Dialog(context) {

    private lateinit var txtTitle: TextView
    private lateinit var txtDescription: TextView
    private lateinit var imgDialog: ImageView
    private lateinit var btnAccept: Button
    private lateinit var btnCancel: Button
    private lateinit var lineSeparator: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_simple_dialog)
        txtTitle = findViewById(R.id.txtTitle)
        txtDescription = findViewById(R.id.txtDescription)
        imgDialog = findViewById(R.id.imgDialog)
        btnAccept = findViewById(R.id.btnAccept)
        btnCancel = findViewById(R.id.btnCancel)
        lineSeparator = findViewById(R.id.lineSeparator)
        setData()
        setEvents()
    }

    private fun setData() {
        txtTitle.text = title
        // An empty description hides the text view entirely.
        if (description.isEmpty())
            txtDescription.visibility = View.GONE
        else {
            txtDescription.visibility = View.VISIBLE
            txtDescription.text = description
        }
        btnAccept.text = positive
        // A null negative label hides both the cancel button and the separator, leaving a
        // single-button dialog.
        if (negative == null) {
            btnCancel.visibility = View.GONE
            lineSeparator.visibility = View.GONE
        } else {
            btnCancel.visibility = View.VISIBLE
            lineSeparator.visibility = View.VISIBLE
            btnCancel.text = negative
        }
        // imgDialog is only made visible here; with no URL its visibility stays as the layout
        // inflated it.
        if (photoUrl != null) {
            imgDialog.visibility = View.VISIBLE
            Glide.with(context)
                .load(photoUrl)
                .into(imgDialog)
        }
    }

    private fun setEvents() {
        btnCancel.setOnClickListener {
            // The listener runs before dismiss, so it receives the dialog while it is still
            // showing.
            listener?.onClickNegative(this)
            dismiss()
        }
        btnAccept.setOnClickListener {
            listener?.onClickPositive(this)
            dismiss()
        }
    }
}
