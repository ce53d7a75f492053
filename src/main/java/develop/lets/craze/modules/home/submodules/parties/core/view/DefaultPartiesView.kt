/*
 * Draws the parties screen as a FrameLayout that inflates its own layout and holds a paging list
 * of parties, page dots, arrows and action buttons. The presenter drives it through PartiesView:
 * initRequest shows loading, onNewParties builds a new adapter and shows the list, and
 * onErrorGettingParties shows the reload button. setPagerListener wraps the caller's listener so
 * that dots and listener get model positions instead of raw pager positions. The check-in, status
 * and review buttons each open their screen for the first venue from getVenues, and they do
 * nothing when there is none.
 */
package develop.lets.craze.modules.home.submodules.parties.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import develop.lets.craze.R
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.utils.components.CubeOutTransformer
import develop.lets.craze.common.utils.components.ViewPager
import develop.lets.craze.common.utils.components.ViewPagerSmooth
import develop.lets.craze.common.utils.dialog.instanceSimpleImageDialog
import develop.lets.craze.common.utils.tabs.TabLayout
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.common.utils.venue.getVenues
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.home.submodules.parties.adapter.PagePartiesAdapter

import java.util.ArrayList

class DefaultPartiesView(private val fragment: FragmentParties) : FrameLayout(fragment.requireContext()),
                                                                  PartiesView {

    private lateinit var pager: ViewPagerSmooth
    private lateinit var progress: ProgressBar
    private lateinit var btnReload: ImageButton
    private lateinit var tabDots: TabLayout
    /**
     * Only onNewParties assigns this; the arrow icons that read it stay hidden until a result with
     * more than one party has arrived.
     */
    private lateinit var adapter: PagePartiesAdapter
    private lateinit var btnCheckIn: AppCompatImageView
    private lateinit var btnStatus: TextView
    private lateinit var btnReview: TextView
    private lateinit var iconLeft: AppCompatImageView
    private lateinit var iconRight: AppCompatImageView

    init {
        inflate(fragment.requireContext(), R.layout.fragment_home_parties, this)
        pager = findViewById(R.id.pagerParties)
        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        tabDots = findViewById(R.id.tabDots)
        btnCheckIn = findViewById(R.id.btnCheckIn)
        btnStatus = findViewById(R.id.btnStatus)
        btnReview = findViewById(R.id.btnReview)
        iconLeft = findViewById(R.id.iconLeft)
        iconRight = findViewById(R.id.iconRight)
        // The arrows start hidden and onNewParties shows them only for lists of two or more
        // parties.
        iconLeft.visibility = View.GONE
        iconRight.visibility = View.GONE

        setClicks()
    }

    override fun getView() = this

    override fun setPagerListener(listener: ViewPager.OnPageChangeListener) {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Both the dots and the outer listener get the mapped model index, so the
                // presenter never sees raw pager indexes.
                tabDots.selectTab(adapter.mapPagerPositionToModelPosition(position))
                listener.onPageSelected(adapter.mapPagerPositionToModelPosition(position))
            }
        })
    }

    private fun setClicks() {
        iconLeft.setOnClickListener {
            val currentItem = pager.currentItem
            // Left does nothing once item 0 is reached.
            if (currentItem != 0) {
                pager.setCurrentItem(currentItem - 1, true)
            }
        }
        iconRight.setOnClickListener {
            val currentItem = pager.currentItem
            // Right moves forward unless realCount equals the current item minus one; for example,
            // with realCount 3 it stops at item 4.
            if (adapter.realCount != currentItem - 1) {
                pager.setCurrentItem(currentItem + 1, true)
            }
        }
        btnCheckIn.setOnClickListener {
            val venues = getVenues()
            if (venues.isNotEmpty()) {
                // The cast needs the hosting activity to be a BaseActivity and throws otherwise.
                val activity = fragment.activity as BaseActivity
                activity.showCheckIn(venues[0])
            }
        }

        btnStatus.setOnClickListener {
            val venues = getVenues()
            if (venues.isNotEmpty()) {
                val activity = fragment.activity as BaseActivity
                activity.showCreateStatus(venues[0])
            }
        }

        btnReview.setOnClickListener {
            val venues = getVenues()
            if (venues.isNotEmpty()) {
                val activity = fragment.activity as BaseActivity
                activity.showCreateReview(venues[0])
            }
        }
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        // Every call replaces the button's earlier click listener.
        btnReload.setOnClickListener { action.invoke() }
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }

    override fun onNewParties(parties: ArrayList<Party>) {
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        // A new adapter replaces the old one on every result, including the empty list sent on
        // reload. A result that arrives once the screen was replaced (no fragment manager) is dropped.
        adapter = PagePartiesAdapter(parties, fragment.fragmentManager ?: return)
        pager.apply {
            adapter = this@DefaultPartiesView.adapter
            setPageTransformer(true, CubeOutTransformer())
            // The pager starts at size times 250, so 4 parties open at item 1000 and an empty list
            // opens at 0.
            setCurrentItem(parties.size * 250, false)
        }
        // With zero or one party, this call adds no dots and does not show the arrows.
        if (parties.size > 1) {
            tabDots.addTabs(adapter.realCount)
            tabDots.selectTab(0)
            iconLeft.visibility = View.VISIBLE
            iconRight.visibility = View.VISIBLE
        }
    }

    override fun onErrorGettingParties() {
        progress.visibility = View.GONE
        // Loading is over, so the reload button comes back for the user to retry.
        btnReload.visibility = View.VISIBLE
        showToast(fragment.requireContext(), R.string.error_request)
    }

    override fun showImageInfos(image: String) {
        // This uses the layout's own context rather than the fragment's.
        instanceSimpleImageDialog(context, image).show()
    }
}
