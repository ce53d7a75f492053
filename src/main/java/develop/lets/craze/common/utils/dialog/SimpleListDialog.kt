/*
 * Presents a title, an optional description and three labelled choice buttons. onCreate inflates
 * the layout on a transparent window and binds the views before setData and setEvents use these
 * lateinit fields. Each button calls its matching listener method, when a listener exists, and
 * then dismisses the dialog, so a single tap ends it.
 */
package develop.lets.craze.common.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import develop.lets.craze.R

class SimpleListDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val textOne: String,
    private val textTwo: String,
    private val textThree: String,
    private val listener: OnSimpleListDialogActions?
) : Dialog(context) {

    private lateinit var txtTitle: TextView
    private lateinit var txtDescription: TextView
    private lateinit var btnOne: Button
    private lateinit var btnTwo: Button
    private lateinit var btnThree: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_simple_list_dialog)
        txtTitle = findViewById(R.id.txtTitle)
        txtDescription = findViewById(R.id.txtDescription)
        btnOne = findViewById(R.id.btnOne)
        btnTwo = findViewById(R.id.btnTwo)
        btnThree = findViewById(R.id.btnThree)
        setData()
        setEvents()
    }

    private fun setData() {
        txtTitle.text = title
        // An empty description hides its text view, as in SimpleDialog.
        if (description.isEmpty())
            txtDescription.visibility = View.GONE
        else {
            txtDescription.visibility = View.VISIBLE
            txtDescription.text = description
        }
        // Labels are set unconditionally; unlike SimpleDialog, this code hides no button.
        btnOne.text = textOne
        btnTwo.text = textTwo
        btnThree.text = textThree
    }

    private fun setEvents() {
        // With a null listener, the buttons still close the dialog.
        btnOne.setOnClickListener {
            listener?.onClickOne(this)
            dismiss()
        }
        btnTwo.setOnClickListener {
            listener?.onClickTwo(this)
            dismiss()
        }
        btnThree.setOnClickListener {
            listener?.onClickThree(this)
            dismiss()
        }
    }
}
