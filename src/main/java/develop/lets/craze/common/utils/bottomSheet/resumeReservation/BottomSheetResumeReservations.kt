/*
 * Shows one reservation's details in a bottom sheet dialog fragment that opens fully expanded. The
 * reservation is passed to the constructor and kept for the fragment's life. onCreateView inflates
 * the layout, binds every view field, fills them with setData and then wires two close controls
 * with setEventClick. Price, ticket number and date are converted before display, and fields whose
 * reservation value is null keep the layout's own text.
 */
package develop.lets.craze.common.utils.bottomSheet.resumeReservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView
import develop.lets.craze.R
import develop.lets.craze.common.models.Reservation
import develop.lets.craze.common.utils.text.getHumanDate
import develop.lets.craze.common.utils.text.roundOffDecimal
import android.app.Dialog

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which the fragment framework needs to recreate the fragment.
 */
class BottomSheetResumeReservations(private val reservation: Reservation = Reservation()) :
    BottomSheetDialogFragment() {

    private lateinit var txtNameDeal: TextView
    private lateinit var txtDescription: TextView
    private lateinit var txtSubject: TextView
    private lateinit var txtSmallDescription: TextView
    private lateinit var txtLabelDefault: TextView
    private lateinit var btnCloseResume: TextView
    private lateinit var txtDate: TextView
    private lateinit var txtConfirmationNumber: TextView
    private lateinit var txtTotal: TextView
    private lateinit var imageDeal: RoundedImageView
    private lateinit var btnClose: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet that the system makes again, after a configuration change or a restore, was
        // not given its reservation, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container is only looked up once the dialog is showing; forcing
        // STATE_EXPANDED there keeps the sheet from first opening at its peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.layout_bottom_sheet_resume_reservations, container, false)

        txtNameDeal = view.findViewById(R.id.txtNameDeal)
        txtDescription = view.findViewById(R.id.txtDescription)
        txtSubject = view.findViewById(R.id.txtSubject)
        txtSmallDescription = view.findViewById(R.id.txtSmallDescription)
        txtLabelDefault = view.findViewById(R.id.txtLabelDefault)
        btnCloseResume = view.findViewById(R.id.btnCloseResume)
        txtDate = view.findViewById(R.id.txtDate)
        txtConfirmationNumber = view.findViewById(R.id.txtConfirmationNumber)
        txtTotal = view.findViewById(R.id.txtTotal)
        imageDeal = view.findViewById(R.id.imageDeal)
        btnClose = view.findViewById(R.id.btnClose)

        // setData and setEventClick read the lateinit fields, so they must run after every
        // findViewById above; calling them earlier would throw
        // UninitializedPropertyAccessException.
        setData()
        setEventClick()

        return view

    }

    private fun setEventClick() {

        btnClose.setOnClickListener {
            dismiss()
        }

        btnCloseResume.setOnClickListener {
            dismiss()
        }

    }

    private fun setData() {

        Glide.with(requireContext())
            .load(reservation.url)
            .into(imageDeal)

        txtNameDeal.text = reservation.name
        txtDescription.text = reservation.title
        txtSubject.text = reservation.subject
        txtSmallDescription.text = reservation.smallDescription
        // The correlation goes through toInt before it is formatted into the ticket_number string;
        // when it is null the label keeps its layout text.
        reservation.correlation?.let { txtLabelDefault.text = getString(R.string.ticket_number, it.toInt().toString()) }

        val priceText = reservation.price
        // Only "$" is stripped, so "$12.5" becomes "12.5" and then 12.5f. A null or empty price
        // becomes "0", and any other non-numeric text makes toFloat throw NumberFormatException.
        val price = if (!priceText.isNullOrEmpty()) priceText.replace("$", "") else "0"
        txtTotal.text = "$${roundOffDecimal(price.toFloat())}"

        reservation.confirmationNumber?.let { txtConfirmationNumber.text = it }
        // getHumanDate turns the stored date into the displayed text; a null date leaves the
        // layout's text in place.
        reservation.date?.let { txtDate.text = getHumanDate(it) }

    }


}
