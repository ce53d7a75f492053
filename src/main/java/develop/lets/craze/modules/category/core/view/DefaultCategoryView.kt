/*
 * Builds the category screen from a layout and shows venues in a pager with cube transitions, dot
 * tabs and left and right arrows. Each new venue list replaces the adapter, and the arrows and
 * dots are set up only when there is more than one venue. The loading, reload and error states are
 * switched through the visibility of the progress bar and the reload button, while text errors
 * open a dialog instead.
 */
package develop.lets.craze.modules.category.core.view

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.components.CubeOutTransformer
import develop.lets.craze.common.utils.components.ViewPager
import develop.lets.craze.common.utils.components.ViewPagerSmooth
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.tabs.TabLayout
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.category.core.adapter.PagerCategoriesAdapter
import java.util.ArrayList

class DefaultCategoryView(
    private val activity: CategoryActivity
) : FrameLayout(activity), CategoryView {

    /**
     * Assigned only in onNewVenues; the arrow and page listeners read it, so they depend on venues
     * having been shown first.
     */
    private lateinit var adapter: PagerCategoriesAdapter
    private lateinit var tabDots: TabLayout
    private lateinit var pager: ViewPagerSmooth
    private lateinit var progress: ProgressBar
    private lateinit var btnClose: ImageButton
    private lateinit var btnReload: ImageButton
    private lateinit var iconLeft: AppCompatImageView
    private lateinit var iconRight: AppCompatImageView

    init {
        View.inflate(context, R.layout.activity_detail_category, this)
        tabDots = findViewById(R.id.tabDots)
        pager = findViewById(R.id.pagerDetailCategories)
        progress = findViewById(R.id.progress)
        btnClose = findViewById(R.id.btnClose)
        btnReload = findViewById(R.id.btnReload)
        iconLeft = findViewById(R.id.iconLeft)
        iconRight = findViewById(R.id.iconRight)
        // The arrows stay hidden until a list with more than one venue arrives.
        iconLeft.visibility = View.GONE
        iconRight.visibility = View.GONE
        // On pager item 0 the left arrow does nothing; otherwise it scrolls one page back with
        // animation.
        iconLeft.setOnClickListener { pager.currentItem.takeIf { i -> i != 0 }?.let { current ->
            pager.setCurrentItem(current - 1, true)
        }}
        iconRight.setOnClickListener { pager.currentItem.takeIf { i -> adapter.realCount != i - 1 }?.let { current ->
            pager.setCurrentItem(current + 1, true)
        }}
    }

    override fun setPagerListener(listener: ViewPager.OnPageChangeListener) {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Both the dots and the outer listener receive the adapter's model position rather
                // than the raw pager index.
                tabDots.selectTab(adapter.mapPagerPositionToModelPosition(position))
                listener.onPageSelected(adapter.mapPagerPositionToModelPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                listener.onPageScrollStateChanged(state)
            }
        })
    }

    override fun setOnCloseClicked(action: () -> Unit) {
        btnClose.setOnClickListener { action() }
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener { action() }
    }

    override fun onNewVenues(list: ArrayList<Venue>, partyId: Long, partyPosition: Int) {
        // Any arrival of venues, even an empty list, ends the loading state.
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        // A fresh adapter is built for every list and uses the activity's fragment manager.
        adapter = PagerCategoriesAdapter(partyId, partyPosition, list, activity.supportFragmentManager)
        pager.adapter = adapter
        pager.setPageTransformer(true, CubeOutTransformer())
        // With one venue or none, no dots are added and the arrow visibility is left as it was.
        if (list.size > 1) {
            // The pager opens at item list.size * 250, a multiple of the list size; with four
            // venues it starts at item 1000, without animation.
            pager.setCurrentItem(list.size * 250, false)
            // One dot is added per realCount reported by the adapter, and tab 0 is selected.
            tabDots.addTabs(adapter.realCount)
            tabDots.selectTab(0)
            iconLeft.visibility = View.VISIBLE
            iconRight.visibility = View.VISIBLE
        }
    }

    override fun initRequest() {
        // The reload button is hidden while a request is running.
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }

    override fun showError(resId: String, action: () -> Unit) {
        // The string becomes the dialog description, and both the positive and the negative button
        // run the given action.
        instanceSimpleDialog(
            context = context,
            title = context.getString(R.string.sorry),
            description = resId,
            positive = context.getString(R.string.ok),
            listener = object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    action()
                }

                override fun onClickNegative(dialog: Dialog) {
                    action()
                }

            }
        ).show()
    }

    override fun showError(resId: Int) {
        // An int error ends loading, offers the reload button and shows the resource as a toast.
        progress.visibility = View.GONE
        btnReload.visibility = View.VISIBLE
        showToast(context, resId)
    }

    /**
     * The view is this FrameLayout itself.
     */
    override fun getView(): DefaultCategoryView {
        return this
    }
}
