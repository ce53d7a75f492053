/*
 * Shows a bottom sheet where the user rates a venue with one of three options, then posts that
 * rating to the server as a status. onCreateView inflates the layout, builds the API service and
 * preferences, and then calls setEvents and setData. setEvents attaches the click handlers and
 * setData fills the text for the venue category. Tapping an option stores a RateValue and
 * highlights only that option. Accept checks that an option and a stored user exist, hides the
 * form, shows a thanks title and sends the request, then dismisses on success or error.
 */
package develop.lets.craze.common.utils.bottomSheet.status

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.network.api.ApiClient
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.CreateStatusRequest
import develop.lets.craze.common.network.requests.UserAppRequest
import develop.lets.craze.common.network.requests.VenueRequest
import develop.lets.craze.common.network.responses.CreateStatusResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.RateValue
import develop.lets.craze.common.utils.text.getStringDateServer
import develop.lets.craze.common.utils.toast.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Date

class BottomSheetCreateStatus(val venue: Venue? = null, val onDismissBottomSheet: OnDismissBottomSheet? = null) : BottomSheetDialogFragment() {

    private lateinit var txtName: TextView
    private lateinit var contentBtn: LinearLayout
    private lateinit var contentStatus: LinearLayout
    private lateinit var txtTitle: TextView
    private lateinit var btnCancel: Button
    private lateinit var btnAccept: Button
    private lateinit var txtFirstRateValue: TextView
    private lateinit var txtSecondRateValue: TextView
    private lateinit var txtThirdRateValue: TextView
    /**
     * One drawable is shared by all three options; deselectAll clears every background before it
     * is assigned, so only the last tapped option shows it.
     */
    private var bg: Drawable? = null
    /**
     * Stays null until an option is tapped, and sendData will not send while it is null.
     */
    private var rateValue: RateValue? = null
    private lateinit var apiService: ApiService
    private lateinit var prefUtils: PrefUtils
    /**
     * Collects the createStatus subscription made in sendData.
     */
    private val disposableRequest = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeTrans)
        // A sheet that the system makes again, after a configuration change or a restore, was
        // not given its data and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The expansion waits for the show event because the design_bottom_sheet container only
        // exists once the dialog is on screen; if it is not found, the sheet keeps its default
        // state.
        bottomSheetDialog.setOnShowListener {
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including cancel, a missing user, both request outcomes and
        // the close in onCreate.
        onDismissBottomSheet?.onDismissBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.layout_bottom_sheet_create_status, container, false)
        txtName = root.findViewById(R.id.txtName)
        txtTitle = root.findViewById(R.id.txtTitle)
        btnCancel = root.findViewById(R.id.btnCancel)
        btnAccept = root.findViewById(R.id.btnAccept)
        contentBtn = root.findViewById(R.id.contentBtn)
        contentStatus = root.findViewById(R.id.contentStatus)
        txtFirstRateValue = root.findViewById(R.id.txtFirstRateValue)
        txtSecondRateValue = root.findViewById(R.id.txtSecondRateValue)
        txtThirdRateValue = root.findViewById(R.id.txtThirdRateValue)

        // Loaded once here and reused by all three option handlers.
        bg = ContextCompat.getDrawable(requireContext(), R.drawable.circle_gray_status)
        apiService = ApiClient.getClient(requireContext()).create(ApiService::class.java)
        prefUtils = PrefUtils(requireContext())

        setEvents()
        setData()
        return root
    }

    private fun setEvents() {
        txtFirstRateValue.setOnClickListener {
            deselectAll()
            rateValue = RateValue.GOOD
            txtFirstRateValue.background = bg
        }
        // The value depends on category, so hotels store HEART and all other categories store
        // BURN; with a null venue, rateValue keeps whatever it held before while this option is
        // still highlighted.
        txtSecondRateValue.setOnClickListener {
            deselectAll()
            venue?.let {
                rateValue = if (venue.category == CategoryType.HOTELS.value) {
                    RateValue.HEART
                } else {
                    RateValue.BURN
                }
            }
            txtSecondRateValue.background = bg
        }

        txtThirdRateValue.setOnClickListener {
            deselectAll()
            rateValue = RateValue.BAD
            txtThirdRateValue.background = bg
        }

        btnCancel.setOnClickListener {
            this.dismiss()
        }
        btnAccept.setOnClickListener {
            sendData()
        }
    }

    private fun deselectAll() {
        txtFirstRateValue.background = null
        txtSecondRateValue.background = null
        txtThirdRateValue.background = null
    }

    private fun setData() {
        if (venue != null) {
            txtName.text = venue.name
            // These labels mirror the values chosen in setEvents; for restaurants the second label
            // keeps its layout text while a tap on it still stores BURN.
            when (venue.category) {
                CategoryType.HOTELS.value -> {
                    txtTitle.setText(R.string.how_is_your_experience_so_far)
                    txtSecondRateValue.setText(R.string.heart_value)
                }
                CategoryType.RESTAURANTS.value -> {
                    txtTitle.setText(R.string.how_is_your_experience_so_far)
                }
                else -> {
                    txtTitle.setText(R.string.what_is_the_party_like)
                    txtSecondRateValue.setText(R.string.burn_value)
                }
            }
        }
    }

    private fun sendData() {
        // The sheet stays open after the toast so the user can pick an option.
        if (rateValue == null) {
            showToast(requireContext(), R.string.you_should_select_an_option)
        } else {
            // Without stored user data there is no id to send, so the sheet closes without a
            // request.
            if (prefUtils.getUserData() == null) {
                this.dismiss()
                return
            }

            // Hiding the options and buttons before the request starts means the user cannot tap
            // accept again while it is in flight.
            txtName.visibility = View.GONE
            contentBtn.visibility = View.GONE
            contentStatus.visibility = View.GONE

            txtTitle.setText(R.string.thanks)

            // Filled from the selected RateValue's value, which is the string sent to the server.
            var ratingValue = ""

            rateValue?.let {
                ratingValue = it.value
            }

            // If the user data has no id, the form is already hidden and the thanks title is
            // shown, but no request is sent and the sheet stays open.
            prefUtils.getUserData()?.id?.let { id ->
                val userAppRequest = UserAppRequest(id)
                // The non-null assertion throws if the venue or its id is null.
                val venueRequest = VenueRequest(venue?.id!!)

                // The timestamp is the current time, formatted by getStringDateServer.
                val createStatusRequest = CreateStatusRequest(
                    getStringDateServer(Date()),
                    ratingValue, userAppRequest, venueRequest
                )

                // The call runs on the io scheduler and its result comes back on the main thread,
                // so dismiss is called on the UI thread.
                disposableRequest.add(
                    apiService.createStatus(createStatusRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<CreateStatusResponse>() {
                            override fun onSuccess(response: CreateStatusResponse) {
                                dismiss()
                            }

                            // Errors close the sheet the same way success does, and no message is
                            // shown.
                            override fun onError(e: Throwable) {
                                dismiss()
                            }
                        })
                )
            }
        }
    }

    /**
     * The owner receives this callback from onDismiss each time the sheet closes.
     */
    interface OnDismissBottomSheet {
        fun onDismissBottomSheet()
    }
}
