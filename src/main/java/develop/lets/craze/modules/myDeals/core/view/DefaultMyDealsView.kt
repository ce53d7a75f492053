/*
 * A FrameLayout that inflates the generic list layout, shows deals in a RecyclerView through
 * AdapterMyDeals, and switches the reload button, progress bar and no-results text to match the
 * request state. The adapter reports row clicks to this view, which passes them on to the listener
 * set through setAdapterListener. The close and reload actions are lambdas supplied by the caller.
 * Kotlin runs init blocks and property initializers in the order they are written, so the layout
 * is inflated before the views are looked up, and those views are looked up before the second init
 * block uses them.
 */
package develop.lets.craze.modules.myDeals.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.myDeals.adapter.AdapterMyDeals
import develop.lets.craze.modules.myDeals.adapter.OnMyDealsActionsListener

import java.util.ArrayList

class DefaultMyDealsView(activityMyDeals: ActivityMyDeals) : FrameLayout(activityMyDeals), MyDealsView, OnMyDealsActionsListener {

    /**
     * This must stay above the findViewById fields; if it came after them, they would search a
     * layout that has not been inflated yet.
     */
    init {
        View.inflate(context, R.layout.activity_generic_list, this)
    }

    private val rvReservations = findViewById<RecyclerView>(R.id.rvReservations)
    private val btnClose = findViewById<ImageButton>(R.id.btnClose)
    private val txtNoResults = findViewById<TextView>(R.id.txtNoResults)
    private val progress = findViewById<ProgressBar>(R.id.progress)
    private val btnReload = findViewById<ImageButton>(R.id.btnReload)
    private val txtTitle = findViewById<TextView>(R.id.txtTitleSecondToolbar)

    private var listener: OnMyDealsActionsListener? = null

    /**
     * Assigned by prepareAdapterList from the init block below, before onGetDeals can use it.
     */
    private lateinit var adapter: AdapterMyDeals

    init {
        txtTitle.setText(R.string.deals)
        txtNoResults.setText(R.string.no_results)
        prepareAdapterList()
    }

    private fun prepareAdapterList() {
        val context = context

        // Passing this as the adapter's listener routes row clicks to onClickViewDetails and
        // onClickTerms here.
        adapter = AdapterMyDeals(context, this)
        rvReservations.layoutManager = LinearLayoutManager(context)
        rvReservations.adapter = adapter

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the screen recycles the rows, which stops their countdowns.
        rvReservations.adapter = null
    }

    override fun onGetDeals(list: ArrayList<Deal>) {
        btnReload.visibility = View.GONE
        progress.visibility = View.GONE
        txtNoResults.visibility = View.GONE

        // Example: an empty list hides all three controls, then shows only the no-results text;
        // the adapter still receives the empty list.
        if (list.isEmpty()) {
            txtNoResults.visibility = View.VISIBLE
        }

        adapter.addItems(list)
    }

    override fun onClickViewDetails(deal: Deal) {
        // Until setAdapterListener is called, listener is null and the safe call drops the click.
        listener?.onClickViewDetails(deal)
    }

    override fun onClickTerms(deal: Deal) {
        listener?.onClickTerms(deal)
    }

    override fun onErrorGetDeals(resId: Int) {
        // Showing the reload button lets the user retry through the action given to
        // setReloadClicked.
        btnReload.visibility = View.VISIBLE
        progress.visibility = View.GONE
        txtNoResults.visibility = View.GONE

        showToast(context, resId)
    }

    override fun finishRequest() {
        btnReload.visibility = View.GONE
        progress.visibility = View.GONE
        txtNoResults.visibility = View.GONE
    }

    override fun onErrorAvailability(resId: Int) {
        val title = context.getString(R.string.sorry)
        val msg = context.getString(resId)
        // Only the close button gets a label; the two trailing arguments are passed as null.
        val dialog = instanceSimpleDialog(
            context,
            title,
            msg,
            context.getString(R.string.close),
            null, null
        )
        dialog.show()
    }

    override fun setAdapterListener(listener: OnMyDealsActionsListener) {
        this.listener = listener
    }

    /**
     * Request states: initRequest shows only the progress bar, finishRequest hides all three
     * controls, and onErrorGetDeals shows only the reload button.
     */
    override fun initRequest() {
        btnReload.visibility = View.GONE
        txtNoResults.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    override fun setCloseClicked(action: () -> Unit) {
        // Each call replaces any earlier click listener on the button.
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
     * The layout itself serves as the view that CoreView exposes.
     */
    override fun getView() = this

    // Not used on this screen
    override fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean) {
    }
}
