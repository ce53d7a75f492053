/*
 * Builds the deals screen as a FrameLayout that inflates its layout, sets up a horizontal carousel
 * of deals, and applies the presenter's requests to the widgets. It also acts as the adapter's
 * action listener and forwards likes, buys, terms clicks and refresh requests to whichever
 * listener setAdapterListener stored. Until that listener is set, those actions are silently
 * dropped. Progress and reload visibility are switched by initRequest, finishRequest, onNewDeals
 * and onErrorGettingDeals, and only the error path shows the reload button again.
 */
package develop.lets.craze.modules.home.submodules.deals.core.view

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselLayoutManager
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselZoomPostLayoutListener
import develop.lets.craze.common.utils.carousellayoutmanager.CenterScrollListener
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals
import develop.lets.craze.modules.home.submodules.deals.adapter.AdapterDeals
import develop.lets.craze.modules.home.submodules.deals.adapter.OnDealActionsListener

class DefaultDealsView(private val fragment: FragmentDeals
) : FrameLayout(fragment.requireContext()), DealsView, OnDealActionsListener {

    /**
     * Set by the presenter in onCreate; stays null until then.
     */
    private var listener: OnDealActionsListener? = null
    private lateinit var rvDeals: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var btnReload: ImageButton
    private lateinit var imageBg: ImageView
    /**
     * Created in init with this view as its listener, so adapter events always pass through the
     * forwarding methods below.
     */
    private val adapter: AdapterDeals

    init {
        // The layout must be inflated into this frame before the findViewById lookups below can
        // find the widgets.
        inflate(fragment.requireContext(), R.layout.fragment_home_deals, this)
        rvDeals = findViewById(R.id.rvDeals)
        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        imageBg = findViewById(R.id.imageBg)

        // Horizontal and not reversed; the zoom listener scales items after layout, and
        // MAX_VISIBLE_ITEMS limits how many the carousel shows.
        val layoutManager = CarouselLayoutManager(RecyclerView.HORIZONTAL, false)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        layoutManager.setMaxVisibleItems(MAX_VISIBLE_ITEMS)
        adapter = AdapterDeals(fragment.requireContext(), arrayListOf(), this)
        rvDeals.layoutManager = layoutManager
        rvDeals.setHasFixedSize(true)
        rvDeals.adapter = adapter
        // Item animations are turned off and CenterScrollListener is attached to the carousel.
        rvDeals.itemAnimator = null
        rvDeals.addOnScrollListener(CenterScrollListener())
    }

    override fun getView(): DefaultDealsView {
        return this
    }

    override fun setAdapterListener(listener: OnDealActionsListener) {
        this.listener = listener
    }

    override fun setImageBg(url: String) {
        // Loads the image through Glide with the fragment as the request owner.
        Glide.with(fragment).load(url).into(imageBg)
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener { action() }
    }

    override fun onClickLike(dealId: Long) {
        listener?.onClickLike(dealId)
    }

    override fun onClickBuy(deal: Deal) {
        listener?.onClickBuy(deal)
    }

    override fun onClickTerms(deal: Deal) {
        listener?.onClickTerms(deal)
    }

    /**
     * Shows progress and hides reload while a fetch or availability check runs.
     */
    override fun initRequest() {
        this.progress.visibility = View.VISIBLE
        this.btnReload.visibility = View.GONE
    }

    /**
     * Hides both controls, leaving neither progress nor reload visible.
     */
    override fun finishRequest() {
        this.btnReload.visibility = View.GONE
        this.progress.visibility = View.GONE
    }

    /**
     * Ends the loading state and passes the deals to the adapter; an empty list comes in here too,
     * when the presenter resets before a reload.
     */
    override fun onNewDeals(deals: List<Deal>) {
        this.progress.visibility = View.GONE
        this.btnReload.visibility = View.GONE
        this.adapter.addItems(deals)
    }

    override fun onErrorAvailability(resId: Int) {
        // A single-button dialog with the "sorry" title and the message from resId; it passes no
        // second button and no callbacks.
        instanceSimpleDialog(fragment.requireContext(),
            fragment.getString(R.string.sorry),
            fragment.getString(resId),
            fragment.getString(R.string.close),
            null,
            null
        ).show()
    }

    /**
     * The only place the reload button is made visible again, so the user can retry after a failed
     * fetch.
     */
    override fun onErrorGettingDeals() {
        this.progress.visibility = View.GONE
        this.btnReload.visibility = View.VISIBLE
        showToast(fragment.requireContext(), R.string.error_request)
    }

    override fun updateAdapter() {
        updateItemsFromDB()
    }

    /**
     * Empties the adapter first, then asks the listener to refetch; with no listener set, the
     * adapter is still emptied but nothing is fetched.
     */
    override fun updateItemsFromDB() {
        adapter.addItems(arrayListOf())

        if (listener != null) {
            listener?.updateItemsFromDB()
        }
    }

    override fun setLiked(dealId: Long) {
        this.adapter.setLiked(dealId)
    }

    override fun setDisliked(dealId: Long) {
        this.adapter.setDisliked(dealId)
    }

    /**
     * The positive callback runs the supplied action, and the negative callback does nothing.
     */
    override fun showLoginDialog(action: () -> Unit) {
        instanceSimpleDialog(fragment.requireContext(),
            fragment.getString(R.string.sorry),
            fragment.getString(R.string.you_must_log_in),
            fragment.getString(R.string.login_separated),
            fragment.getString(R.string.ok),
            object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    action()
                }

                override fun onClickNegative(dialog: Dialog) {}
            }
        ).show()
    }

    override fun showDealSavedDialog() {
        // An informational dialog with one button and no callbacks; showDealRemovedDialog below
        // works the same way with different text.
        instanceSimpleDialog(fragment.requireContext(),
                fragment.getString(R.string.congrats),
                fragment.getString(R.string.this_deal_has_been_saved),
                fragment.getString(R.string.ok),
                null,
                null
        ).show()
    }

    override fun showDealRemovedDialog() {
        instanceSimpleDialog(fragment.requireContext(),
                fragment.getString(R.string.success),
                fragment.getString(R.string.this_deal_has_been_removed),
                fragment.getString(R.string.ok),
                null,
                null
        ).show()
    }

    override fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean) {
        // Nothing
    }
}
