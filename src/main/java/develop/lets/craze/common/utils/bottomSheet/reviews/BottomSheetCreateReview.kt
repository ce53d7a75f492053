/*
 * A bottom sheet collects a star rating and a comment for one venue and posts them as a new
 * review. The venue's name goes into the header, and Accept runs sendData. sendData checks the
 * rating and the stored user, swaps the form for a thank-you line and sends the request off the
 * main thread. The reply either closes the sheet or brings the form back. Every close reaches the
 * optional listener through onDismiss.
 */
package develop.lets.craze.common.utils.bottomSheet.reviews

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.network.api.ApiClient
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.CreateReviewRequest
import develop.lets.craze.common.network.requests.UserAppRequest
import develop.lets.craze.common.network.requests.VenueRequest
import develop.lets.craze.common.network.responses.CreateReviewResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.rating.CustomRatingBar
import develop.lets.craze.common.utils.text.getStringDateServer
import develop.lets.craze.common.utils.toast.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Date

/**
 * The venue gives both the name shown in the header and the id sent with the review. The listener
 * is optional, so a null listener just means nobody is told when the sheet closes.
 */
class BottomSheetCreateReview(
    val venue: Venue? = null,
    private val onDismissBottomSheet: OnDismissBottomSheet? = null
) : BottomSheetDialogFragment() {

    /**
     * Holds the subscription for the review request made in sendData.
     */
    private val disposableRequest = CompositeDisposable()
    private lateinit var apiService: ApiService
    private lateinit var prefUtils: PrefUtils

    private lateinit var edtComment: EditText
    private lateinit var ratingBar: CustomRatingBar
    private lateinit var txtName: TextView
    private lateinit var txtTitle: TextView
    private lateinit var btnCancel: Button
    private lateinit var btnAccept: Button
    private lateinit var contentBtn: LinearLayout
    private lateinit var contentStatus: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme would
        // not apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeTrans)
        // A sheet that the system makes again, after a configuration change or a restore, was
        // not given its data and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the super call of a BottomSheetDialogFragment returns a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            // The sheet container is looked up only after showing, so the view may be absent, and
            // then the sheet keeps its default state.
            val parentLayout =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Every way of closing the sheet ends here, including Cancel, a swipe and a successful
     * request, so the listener always hears about it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissBottomSheet?.onDismissBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_bottom_sheet_create_review, container, false)
        edtComment = view.findViewById(R.id.edtComment)
        ratingBar = view.findViewById(R.id.ratingBar)
        txtName = view.findViewById(R.id.txtName)
        txtTitle = view.findViewById(R.id.txtTitle)
        btnCancel = view.findViewById(R.id.btnCancel)
        btnAccept = view.findViewById(R.id.btnAccept)
        contentBtn = view.findViewById(R.id.contentBtn)
        contentStatus = view.findViewById(R.id.contentStatus)

        // Both helpers need a Context, so they are built here, once the fragment is attached,
        // rather than in field initialisers.
        apiService = ApiClient.getClient(requireContext()).create(ApiService::class.java)
        prefUtils = PrefUtils(requireContext())
        // The views are bound above first, because setEvents and setData touch lateinit fields
        // that would throw if read before assignment.
        setEvents()
        setData()
        return view
    }

    private fun setEvents() {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnAccept.setOnClickListener {
            sendData()
        }
    }

    private fun setData() {
        venue?.let {
            txtName.text = it.name
        }
    }

    private fun sendData() {
        // A rating of zero means no star was chosen, so the user gets a prompt and the sheet stays
        // open with nothing sent.
        if (ratingBar.rating == 0) {
            showToast(requireContext(), R.string.you_should_rate)
            return
        }
        // Without stored user data no review can be tied to a user, so the sheet simply closes.
        if (prefUtils.getUserData() == null) {
            dismiss()
            return
        }

        // The form is hidden and the header reads thanks before the server answers. This gives
        // quick feedback and stops a second tap on Accept.
        ratingBar.visibility = View.GONE
        edtComment.visibility = View.GONE
        txtTitle.visibility = View.GONE
        contentBtn.visibility = View.GONE
        contentStatus.visibility = View.GONE
        txtName.setText(R.string.thanks)

        prefUtils.getUserData()?.let { userData ->
            userData.id?.let { userDataID ->

                val userAppRequest = UserAppRequest(userDataID)
                val venueRequest = VenueRequest(venue?.id!!)

                val createReviewRequest = CreateReviewRequest(
                    getStringDateServer(Date()),
                    ratingBar.rating,
                    edtComment.text.toString(),
                    userAppRequest,
                    venueRequest
                )
                // The call runs on the io scheduler, and its result is observed on the main
                // thread. That lets the observer below change views directly.
                disposableRequest.add(apiService.createReview(createReviewRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<CreateReviewResponse>() {
                        // Success closes the sheet. Failure brings the form back so the user can
                        // send again.
                        override fun onSuccess(t: CreateReviewResponse) {
                            dismiss()
                        }

                        override fun onError(e: Throwable) {
                            contentStatus.visibility = View.VISIBLE
                            ratingBar.visibility = View.VISIBLE
                            edtComment.visibility = View.VISIBLE
                            txtTitle.visibility = View.VISIBLE
                            contentBtn.visibility = View.VISIBLE
                            // setData writes the venue name back over the thanks text that
                            // sendData put in the header.
                            setData()
                        }
                    }))
            }
        }
    }

    /**
     * The caller implements this to learn when the sheet has closed, for example so it can refresh
     * its reviews.
     */
    interface OnDismissBottomSheet {
        fun onDismissBottomSheet()
    }
}
