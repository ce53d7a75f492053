/*
 * Shows a bottom-sheet dialog that asks the user to confirm a check-in at a venue, then posts that
 * check-in to the server. onCreateView binds the views, builds the API service and preferences,
 * wires the buttons and shows the venue name. Pressing accept swaps the content for a thanks
 * message and calls sendData. sendData sends a CheckInRequest stamped with the current date and,
 * on success, passes the venue id to saveCheckInDone. Success and error both end in dismiss, which
 * triggers the optional listener through onDismiss.
 */
package develop.lets.craze.common.utils.bottomSheet.checkIn

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.network.api.ApiClient
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.CheckInRequest
import develop.lets.craze.common.network.requests.UserAppRequest
import develop.lets.craze.common.network.requests.VenueRequest
import develop.lets.craze.common.network.responses.CheckInVenueResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.text.getStringDateServer
import develop.lets.craze.common.utils.venue.saveCheckInDone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Date

/**
 * venue supplies the name shown and the id sent on check-in; sendData expects both venue and its
 * id to be non-null once a user is stored.
 */
class BottomSheetCheckIn(
        val venue: Venue? = null,
        private val onDismissBottomSheet: OnDismissBottomSheet? = null
) : BottomSheetDialogFragment() {
    /**
     * Both are created in onCreateView, so sendData can only run after the view exists.
     */
    private lateinit var apiService: ApiService
    private lateinit var prefUtils: PrefUtils

    private lateinit var txtName: TextView
    private lateinit var txtTitle: TextView

    private lateinit var btnCancel: Button
    private lateinit var btnAccept: Button

    private lateinit var contentBtn: LinearLayout

    /**
     * Holds the check-in request subscription.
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
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open the sheet fully expanded
            setOnShowListener {
                // design_bottom_sheet is the Material container that wraps the content; if it is
                // not found, the sheet keeps its default state.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs on every dismissal: cancel, success, error, missing user and the
        // restore case in onCreate.
        onDismissBottomSheet?.onDismissBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_bottom_sheet_check_in, container, false).apply {
            txtName = findViewById(R.id.txtName)
            txtTitle = findViewById(R.id.txtTitle)

            btnCancel = findViewById(R.id.btnCancel)
            btnAccept = findViewById(R.id.btnAccept)
            contentBtn = findViewById(R.id.contentBtn)

            apiService = ApiClient.getClient(requireContext()).create(ApiService::class.java)
            prefUtils = PrefUtils(requireContext())

            setEvents()
            setData()
        }
    }

    private fun setEvents() {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnAccept.setOnClickListener {
            // Hiding the buttons before the request keeps accept from being pressed again while
            // the request runs.
            txtName.isVisible = false
            contentBtn.isVisible = false
            txtTitle.setText(R.string.thanks)

            sendData()
        }
    }

    private fun setData() {
        txtName.text = venue?.name
    }

    private fun sendData() {
        // With no stored user the sheet closes without sending anything; if a user exists but its
        // id is null, nothing is sent and the sheet stays open.
        if (prefUtils.getUserData() == null) {
            dismiss()
            return
        }

        prefUtils.getUserData()?.id?.let {
            val userApp = UserAppRequest(it)
            val venueRequest = VenueRequest(venue?.id!!)
            // The date sent is the current time, formatted by getStringDateServer.
            val date = getStringDateServer(Date())
            val checkIn = CheckInRequest(date, userApp, venueRequest)

            // The request runs on the IO scheduler and its result comes back on the main thread,
            // where dismiss is called.
            disposableRequest.add(
                    apiService.checkIn(checkIn)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<CheckInVenueResponse>() {
                                override fun onSuccess(t: CheckInVenueResponse) {
                                    saveCheckInDone(venue!!.id, true)
                                    dismiss()
                                }

                                override fun onError(e: Throwable) {
                                    dismiss()
                                }
                            })
            )
        }
    }

    /**
     * Lets the host react when the sheet closes, whatever the reason.
     */
    interface OnDismissBottomSheet {
        fun onDismissBottomSheet()
    }
}
