/*
 * Shows a receipt for a finished transaction in a bottom sheet, filled from a Deal or a
 * TicketBoardVenue together with the TransactionResponse passed in. The caller sets deal and/or
 * ticketBoardVenue before the sheet's view is created, because setData reads them only once, from
 * onCreateView. Venue reservations list their charges in a RecyclerView and total them; every
 * other case shows a subtotal, taxes and processing-fee breakdown. Every dismissal, whether from a
 * close button or elsewhere, reaches the optional listener through onDismiss.
 */
package develop.lets.craze.common.utils.bottomSheet.resumeTransaction

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.VenueChargeData
import develop.lets.craze.common.network.responses.TransactionResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.adapter.ChargeAdapter
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.common.utils.text.getHumanDate
import develop.lets.craze.common.utils.text.roundOffDecimal
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.PROCESSING_FEE_DEFAULT
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.PROCESSING_FEE_TAXES_DEFAULT
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.TAXES_DEFAULT

/**
 * Both arguments are held only in memory through constructor parameters, not in the fragment's
 * arguments Bundle, which is why onCreate closes a sheet that the system has made again.
 */
class BottomSheetResumeTransaction(private val onDismissListener: OnDismissGeneral? = null, private val transactionResponse: TransactionResponse? = null) :
    BottomSheetDialogFragment() {
    /**
     * Read only by setData during onCreateView, so changes made after the view exists are not
     * displayed.
     */
    var deal: Deal? = null
    /**
     * When both this and deal are set, the venue branch runs second and overwrites the deal's
     * texts and price.
     */
    var ticketBoardVenue: TicketBoardVenue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet that the system makes again, after a configuration change or a restore, was
        // not given its data and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Once shown, the sheet is forced fully expanded so the whole receipt is visible without
     * dragging; if the design_bottom_sheet frame is not found it keeps its default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (layout != null) {
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every view is bound here before setData runs, because setData writes to the lateinit
        // fields.
        val rootView =
            inflater.inflate(R.layout.layout_bottom_sheet_resume_transaction, container, false)
        sheetTitle = rootView.findViewById(R.id.sheetTitle)
        txtNameDeal = rootView.findViewById(R.id.txtNameDeal)
        txtDescription = rootView.findViewById(R.id.txtDescription)
        txtSubject = rootView.findViewById(R.id.txtSubject)
        txtSmallDescription = rootView.findViewById(R.id.txtSmallDescription)
        txtLabelDefault = rootView.findViewById(R.id.txtLabelDefault)
        btnCloseBottom = rootView.findViewById(R.id.btnCloseBottom)
        txtSubTotal = rootView.findViewById(R.id.txtSubTotal)
        txtTaxes = rootView.findViewById(R.id.txtTaxes)
        txtProcessingFee = rootView.findViewById(R.id.txtProcessingFee)
        txtTotal = rootView.findViewById(R.id.txtTotal)
        imageDeal = rootView.findViewById(R.id.imageDeal)
        btnClose = rootView.findViewById(R.id.btnClose)
        txtDate = rootView.findViewById(R.id.txtDate)
        txtConfirmationNumber = rootView.findViewById(R.id.txtConfirmationNumber)
        contentSubTotal = rootView.findViewById(R.id.contentSubTotal)
        contentTaxes = rootView.findViewById(R.id.contentTaxes)
        contentProcessing = rootView.findViewById(R.id.contentProcessing)
        rvCharges = rootView.findViewById(R.id.rvCharges)
        setData()
        btnClose.setOnClickListener { dismiss() }
        btnCloseBottom.setOnClickListener { dismiss() }
        return rootView
    }

    private fun setData() {
        // Stays "0" when neither source has a non-empty price, which gives a subtotal of 0 and a
        // zero fee.
        var price = "0"
        var total = 0f
        var isVenueReservation = false
        if (deal != null) {
            Glide.with(requireContext()).load(deal!!.url).into(imageDeal)
            txtNameDeal.text = deal!!.name
            txtDescription.text = deal!!.title
            txtSubject.text = deal!!.subject
            txtSmallDescription.text = deal!!.smallDescription
            deal!!.correlation?.let {
                // The correlation value is passed through toInt() before being formatted into the
                // ticket-number string.
                val label = it.toInt().toString()
                txtLabelDefault.text = getString(R.string.ticket_number, label)
            }
            if (deal!!.price != null && deal!!.price!!.isNotEmpty()) {
                // The dollar sign is stripped so the text can be parsed, for example "$12.50"
                // becomes "12.50" and then 12.5.
                price = deal!!.price!!.replace("$", "")
            }
        }
        if (ticketBoardVenue != null) {
            // Kept so the total calculation below knows whether the charges sum already holds the
            // total.
            isVenueReservation = ticketBoardVenue!!.turnReservation
            if (ticketBoardVenue!!.turnReservation) {
                contentProcessing.visibility = View.GONE
                contentTaxes.visibility = View.GONE
                contentSubTotal.visibility = View.GONE
                // A reservation's total is the sum of its charges, so the subtotal, taxes and
                // processing rows are hidden.
                total = getTotalAmounts(ticketBoardVenue!!.charges)
                initList(ticketBoardVenue!!.charges)
            }
            if (ticketBoardVenue!!.photoUrl == null) {
                imageDeal.visibility = View.GONE
            }
            Glide.with(requireContext()).load(ticketBoardVenue!!.photoUrl).into(imageDeal)
            txtNameDeal.text = ticketBoardVenue!!.name
            txtDescription.text = ticketBoardVenue!!.title
            txtSubject.text = ticketBoardVenue!!.condition
            txtSmallDescription.text = ticketBoardVenue!!.description
            if (ticketBoardVenue!!.description.isEmpty()) {
                txtSmallDescription.visibility = View.GONE
            }
            txtLabelDefault.visibility = View.GONE
            if (ticketBoardVenue!!.price != null && ticketBoardVenue!!.price!!.isNotEmpty()) {
                price = ticketBoardVenue!!.price!!.replace("$", "")
            }
        }
        // toFloat throws NumberFormatException if anything other than a number remains after the
        // dollar sign is removed, for example a thousands comma.
        val subTotal = price.toFloat()
        // 7% taxes, 2.9% + 0.30 processing fee
        val taxes = TAXES_DEFAULT * subTotal
        // The fee is charged only on a non-zero subtotal, so a free item shows 0 rather than just
        // the flat part of the fee.
        var priceProcessing = if (subTotal != 0f) PROCESSING_FEE_DEFAULT * subTotal + PROCESSING_FEE_TAXES_DEFAULT else 0f
        // For a reservation, total already holds the charges sum, for example charges "10" and
        // "5.5" give 15.5. The hidden processing row is then given that same sum.
        if (!isVenueReservation) {
            total = subTotal + taxes + priceProcessing
        } else {
            priceProcessing = total
        }
        txtSubTotal.text = "\$" + roundOffDecimal(subTotal)
        txtTaxes.text = "\$" + roundOffDecimal(taxes)
        txtProcessingFee.text = "\$" + roundOffDecimal(priceProcessing)
        txtTotal.text = "\$" + roundOffDecimal(total)
        // The confirmation number and date come only from the transaction response, whichever of
        // deal or venue supplied the other fields.
        txtConfirmationNumber.text = transactionResponse!!.id
        txtDate.text = getHumanDate(transactionResponse.createdAt)
        // A zero total, such as a free deal or a reservation whose charges all fail to parse, gets
        // the "all set" title instead of the payment thanks.
        if (total == 0f) {
            sheetTitle.text = getString(R.string.you_are_all_set)
        } else {
            sheetTitle.text = getString(R.string.thank_you_for_your_payment)
        }
    }

    /**
     * Unparseable amounts are skipped rather than failing, so ["10", "abc", "2.5"] sums to 12.5,
     * and an empty list gives 0.
     */
    private fun getTotalAmounts(tags: ArrayList<VenueChargeData>): Float {
        var total = 0f
        for (i in tags) {
            try {
                total += i.amount.toFloat()
            } catch (ignored: Exception) {
            }
        }

        return total
    }

    private fun initList(tags: ArrayList<VenueChargeData>) {
        // The adapter gets the same list that was summed, so the listed rows match the displayed
        // total.
        val adapter = ChargeAdapter(tags)
        rvCharges.layoutManager = LinearLayoutManager(requireContext())
        rvCharges.adapter = adapter
    }

    /**
     * All of these are assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var txtSubject: TextView
    private lateinit var txtDescription: TextView
    private lateinit var txtNameDeal: TextView
    private lateinit var sheetTitle: TextView
    private lateinit var imageDeal: RoundedImageView
    private lateinit var btnClose: ImageButton
    private lateinit var txtDate: TextView
    private lateinit var txtConfirmationNumber: TextView
    private lateinit var txtSubTotal: TextView
    private lateinit var txtTaxes: TextView
    private lateinit var txtProcessingFee: TextView
    private lateinit var txtSmallDescription: TextView
    private lateinit var txtTotal: TextView
    private lateinit var txtLabelDefault: TextView
    private lateinit var btnCloseBottom: TextView
    private lateinit var contentSubTotal: LinearLayout
    private lateinit var contentTaxes: LinearLayout
    private lateinit var contentProcessing: LinearLayout
    private lateinit var rvCharges: RecyclerView

    /**
     * This also runs for the dismiss made in onCreate, so the listener is told even when no
     * receipt was shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }
}
