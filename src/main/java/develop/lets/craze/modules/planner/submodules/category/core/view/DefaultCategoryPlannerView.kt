/*
 * Implements the category planner screen as a FrameLayout that inflates its layout and shows
 * venues in a horizontal carousel with one visible item. A progress bar and a reload button are
 * toggled around loading: initRequest, onNewVenues and showError each set both of them. Click
 * hooks handed in by the presenter are wrapped so the adapter's selection is cleared or read
 * before the action runs.
 */
package develop.lets.craze.modules.planner.submodules.category.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselLayoutManager
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselZoomPostLayoutListener
import develop.lets.craze.common.utils.carousellayoutmanager.CenterScrollListener
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.planner.submodules.category.adapter.AdapterCategoryPlanner

class DefaultCategoryPlannerView(
        private val categoryPlannerActivity: Context
) : FrameLayout(categoryPlannerActivity), CategoryPlannerView {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.fragment_home_planner_category, this)
    }

    /**
     * Kotlin runs init blocks and property initializers in source order, which is why the inflate
     * block sits above these lookups.
     */
    private var progress: ProgressBar = findViewById(R.id.progress)
    private var btnReload: ImageButton = findViewById(R.id.btnReload)
    private var imageBg : ImageView = findViewById(R.id.imageBg)
    private var rvGeneric: RecyclerView =  findViewById(R.id.rvGeneric)
    private val txtCancel : TextView = findViewById(R.id.txtCancel)
    private val txtNext : TextView = findViewById(R.id.txtNext)
    private val txtDoesNotMatter : TextView = findViewById(R.id.txtDoesNotMatter)

    /**
     * The adapter starts empty, and onNewVenues adds venues to it through addItems.
     */
    private val adapter: AdapterCategoryPlanner = AdapterCategoryPlanner(
        categoryPlannerActivity,
        arrayListOf()
    )

    /**
     * This block comes after the fields because it uses rvGeneric and adapter, which must already
     * be assigned.
     */
    init {
        val layoutManager =
                CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        layoutManager.setMaxVisibleItems(1)
        rvGeneric.layoutManager = layoutManager
        rvGeneric.setHasFixedSize(true)
        rvGeneric.adapter = adapter
        rvGeneric.itemAnimator = null
        rvGeneric.addOnScrollListener(CenterScrollListener())
    }

    override fun setOnCancelClicked(action: () -> Unit) {
        txtCancel.setOnClickListener {
            // The selection is dropped before the cancel action runs.
            adapter.clearSelections()
            action()
        }
    }

    override fun setOnNextClicked(action: (ArrayList<Venue>) -> Unit) {

        // Continue without any venue selected
        txtDoesNotMatter.setOnClickListener {
            // Because clearing comes first, the action gets the selection state after clearing
            // rather than the user's picks.
            adapter.clearSelections()
            action(adapter.getSelectedVenues())
        }

        txtNext.setOnClickListener {
            val selectedVenues = adapter.getSelectedVenues()
            // With nothing selected, Next does nothing, so the user must pick a venue or use
            // txtDoesNotMatter.
            if (selectedVenues.isNotEmpty()) {
                action(selectedVenues)
            }
        }
    }

    override fun setOnReloadClicked(action: () -> Unit) { btnReload.setOnClickListener { action() } }

    override fun onNewVenues(list: ArrayList<Venue>) {
        // Both indicators are hidden here, so a result also ends the loading state started by
        // initRequest.
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        adapter.addItems(list)
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
        // The reload button stays hidden while a request runs, and only showError makes it visible
        // again.
        btnReload.visibility = View.GONE
    }

    override fun showError(resId: Int) {
        progress.visibility = View.GONE
        // The error state swaps the progress bar for the reload button, whose click runs the
        // action given to setOnReloadClicked.
        btnReload.visibility = View.VISIBLE
        showToast(context, resId)
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    /**
     * The view returns itself, so callers can use this FrameLayout as the screen's root view.
     */
    override fun getView(): DefaultCategoryPlannerView {
        return this
    }
}
