/*
 * Builds the reservations list screen and switches it between loading, loaded, empty and error
 * states. The init block inflates the generic list layout, binds its child views, sets the title
 * and attaches the adapter, so every later call can rely on them. A presenter calls initRequest
 * before each fetch and then one of onGetReservations or onErrorGetReservations. Each of these
 * sets reload, progress and empty-text visibility together, so no state from the previous request
 * survives.
 */
package develop.lets.craze.modules.reservations.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.R
import develop.lets.craze.common.models.Reservation
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.reservations.ActivityReservations
import develop.lets.craze.modules.reservations.adapter.AdapterReservation
import develop.lets.craze.modules.reservations.adapter.OnReservationActionsListener

class DefaultReservationsView constructor(activityReservations: ActivityReservations) : FrameLayout(activityReservations), ReservationsView {
    // Parent
    private val activityReservations: ActivityReservations = activityReservations

    // Views
    private val rvReservations: RecyclerView
    private val btnClose: ImageButton
    private val txtNoResults: TextView
    private val progress: ProgressBar
    private val btnReload: ImageButton
    private val txtTitle: TextView

    // Adapters
    private lateinit var adapterRecyclerView: AdapterReservation

    init {
        // Inflating into this FrameLayout makes the findViewById calls below search the inflated
        // layout.
        View.inflate(context, R.layout.activity_generic_list, this)

        // Initialize views
        rvReservations = findViewById(R.id.rvReservations)
        btnClose = findViewById(R.id.btnClose)
        txtNoResults = findViewById(R.id.txtNoResults)
        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        txtTitle = findViewById(R.id.txtTitleSecondToolbar)
        txtTitle.setText(R.string.my_reservations)
        // Must run in init because setAdapterListener and onGetReservations use the lateinit
        // adapter, which would throw if it were not yet assigned.
        prepareAdapterList()
    }

    private fun prepareAdapterList() {
        adapterRecyclerView = AdapterReservation(context)
        rvReservations.layoutManager = LinearLayoutManager(context)
        rvReservations.adapter = adapterRecyclerView
    }

    /**
     * Notify result of getReservations function
     *
     * @param list with the list of reservations
     */
    override fun onGetReservations(list: ArrayList<Reservation>) {
        btnReload.visibility = View.GONE
        progress.visibility = View.GONE
        // The empty-results text is hidden first and shown again only for an empty list, so a
        // non-empty result never leaves it visible.
        txtNoResults.visibility = View.GONE
        if (list.isEmpty()) {
            txtNoResults.visibility = View.VISIBLE
        }
        adapterRecyclerView.addItems(list)
    }

    /**
     * Notify error or exception, we need the error to translate the message
     *
     * @param resId is ‘@StringRes‘ used to get the correct message based on the language of the device
     */
    override fun onErrorGetReservations(@StringRes resId: Int) {
        // Reload is shown only on error; its click handler, set through setReloadClicked, restarts
        // the request.
        btnReload.visibility = View.VISIBLE
        progress.visibility = View.GONE
        txtNoResults.visibility = View.GONE
        showToast(context, resId)
    }

    override fun setAdapterListener(listener: OnReservationActionsListener) {
        adapterRecyclerView.listener = listener
    }

    /**
     * Resets the screen to loading: progress visible, reload and empty text hidden until a result
     * or error arrives.
     */
    override fun initRequest() {
        btnReload.visibility = View.GONE
        txtNoResults.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    override fun setCloseClicked(action: () -> Unit) {
        btnClose.setOnClickListener {
            action()
        }
    }

    override fun setReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener {
            action()
        }
    }

    /**
     * Returns this layout itself, which is both the view object and its displayed content.
     */
    override fun getView(): DefaultReservationsView {
        return this
    }
}
