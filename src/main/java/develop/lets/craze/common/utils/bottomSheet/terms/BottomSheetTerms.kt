/*
 * Shows a bottom sheet with the name, texts, image and terms of either a deal or a ticket-board
 * venue, plus a full-width popup with a close button at the bottom of the window. The caller
 * assigns deal or ticketBoardVenue before the view is created, and onCreateView binds the views
 * and copies those fields into them. Once the view is laid out, a popup is posted and shown.
 * Cancelling or dismissing the dialog also dismisses that popup, and dragging the sheet hidden or
 * far enough down dismisses the fragment.
 */
package develop.lets.craze.common.utils.bottomSheet.terms

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.models.TicketBoardVenue

class BottomSheetTerms: BottomSheetDialogFragment() {

    private lateinit var txtNameDeal: TextView

    private lateinit var txtDescription: TextView

    private lateinit var txtSubject: TextView

    private lateinit var txtSmallDescription: TextView

    private lateinit var imageDeal: ImageView

    private lateinit var icClose: ImageButton

    private lateinit var txtTerms: TextView

    private var mPopupWindow: PopupWindow? = null

    /**
     * Must be set before onCreateView runs, because setData reads it only once and later changes
     * are not shown.
     */
    var deal: Deal? = null

    /**
     * If both this and deal are set, setData applies this second, so the venue's image and texts
     * replace the deal's.
     */
    var ticketBoardVenue: TicketBoardVenue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the dialog being a BottomSheetDialog. The behavior is looked up on
        // show, because design_bottom_sheet is only found in the dialog's layout by then.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            layout?.let {
                BottomSheetBehavior.from(it).apply {
                    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    dismiss()
                                }
                            }
                        }

                        // Close the sheet once it has been dragged far enough down
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Between collapsed and hidden the offset runs from 0 to -1, so -0.75
                            // means the sheet is three quarters of the way to hidden.
                            if (slideOffset <= -0.75f)
                                dismiss()
                        }
                    })
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_bottom_sheet_terms,
        container,
        false)
        txtNameDeal = view.findViewById(R.id.txtNameDeal)
        txtDescription = view.findViewById(R.id.txtDescription)
        txtSubject = view.findViewById(R.id.txtSubject)
        txtSmallDescription = view.findViewById(R.id.txtSmallDescription)
        imageDeal = view.findViewById(R.id.imageDeal)
        icClose = view.findViewById(R.id.icClose)
        txtTerms = view.findViewById(R.id.txtTerms)

        icClose.setOnClickListener {
            dismiss()
        }
        // Runs after every lateinit view is assigned, because touching one earlier throws
        // UninitializedPropertyAccessException.
        setData()
        return view
    }

    private fun setData(){
        deal?.let { deal ->
            Glide.with(requireContext()).load(deal.url).into(imageDeal)
            txtNameDeal.text = deal.name
            txtDescription.text = deal.title
            txtSubject.text = deal.subject
            txtSmallDescription.text = deal.smallDescription
            txtTerms.text = deal.terms
        }

        ticketBoardVenue?.let { ticketBoardVenue ->
            if(ticketBoardVenue.turnReservation) {
                // For reservation-turn venues the image area is collapsed and takes no space.
                imageDeal.visibility = View.GONE
            }
            Glide.with(requireContext()).load(ticketBoardVenue.photoUrl).into(imageDeal)
            txtNameDeal.text = ticketBoardVenue.name
            txtDescription.text = ticketBoardVenue.title
            txtSubject.text = ticketBoardVenue.condition
            txtSmallDescription.text = ticketBoardVenue.description
            txtTerms.text = ticketBoardVenue.terms
        }
    }

    private fun createPopup(){
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_popup_button, null)
        // Full width, with the height wrapping the inflated layout. Focus is turned off again
        // below.
        mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Closing from the popup dismisses the whole sheet, and onDismiss then closes the popup.
        popupView.findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        mPopupWindow?.apply {
            isOutsideTouchable = false
            isFocusable = false
            // The fragment's root view supplies the window token. With BOTTOM gravity and zero
            // offsets, the popup sits at the bottom edge of the window.
            showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The popup is a separate window, so it is closed here and in onDismiss to keep it from
        // staying on screen after the sheet goes.
        mPopupWindow?.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mPopupWindow?.dismiss()
    }

    // The popup needs an attached view, so it is shown after layout
    private fun loadView() {
        // Posting to a view's queue delays createPopup until the hierarchy is attached and laid
        // out.
        icClose.post {
            createPopup()
        }
    }
}
