/*
 * Builds the city screen as a FrameLayout from a layout resource and carries out the view
 * operations the presenter calls. onNewCities installs a pager adapter, starts deep into the page
 * range, and shows dots and arrow buttons. The pager listener turns raw pager positions into model
 * positions before passing them on. Loading and error states are shown by making either the
 * progress bar or the reload button visible.
 */
package develop.lets.craze.modules.home.submodules.city.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import develop.lets.craze.R
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.components.CubeOutTransformer
import develop.lets.craze.common.utils.components.ViewPager
import develop.lets.craze.common.utils.components.ViewPagerSmooth
import develop.lets.craze.common.utils.dialog.instanceSimpleImageDialog
import develop.lets.craze.common.utils.tabs.TabLayout
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.home.submodules.city.FragmentCity
import develop.lets.craze.modules.home.submodules.city.adapter.PagerCityAdapter

class DefaultCityView(private val fragment: FragmentCity) :
    FrameLayout(fragment.requireContext()), CityView {
    private lateinit var pager: ViewPagerSmooth
    private lateinit var progress: ProgressBar
    private lateinit var btnReload: ImageButton
    private lateinit var tabDots: TabLayout
    private lateinit var iconLeft: AppCompatImageView
    private lateinit var iconRight: AppCompatImageView

    /**
     * The adapter is set only in onNewCities, and the arrow and page listeners read it, so they
     * depend on cities having arrived first.
     */
    private lateinit var adapter: PagerCityAdapter

    init {
        inflate(context, R.layout.fragment_home_city, this)

        pager = findViewById(R.id.pagerCity)
        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        tabDots = findViewById(R.id.tabDots)
        iconLeft = findViewById(R.id.iconLeft)
        iconRight = findViewById(R.id.iconRight)
        // The arrows stay hidden until onNewCities shows them for more than one city.
        iconLeft.visibility = View.GONE
        iconRight.visibility = View.GONE

        setClicks()
    }

    private fun setClicks() {
        iconLeft.setOnClickListener {
            val position = pager.currentItem
            // The left arrow stops at pager index 0.
            if (position != 0) {
                pager.setCurrentItem(position - 1, true)
            }
        }
        iconRight.setOnClickListener {
            val position = pager.currentItem
            if (adapter.realCount != position - 1) {
                pager.setCurrentItem(position + 1, true)
            }
        }
    }

    override fun setPagerListener(listener: ViewPager.OnPageChangeListener) {
        // This wraps the presenter's listener so that it gets model positions instead of raw pager
        // indices, and it keeps the dots in step.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                tabDots.selectTab(adapter.mapPagerPositionToModelPosition(position))
                listener.onPageSelected(adapter.mapPagerPositionToModelPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener { action() }
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }

    override fun onNewCities(cities: ArrayList<CityResponse>) {
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        // A new adapter is built on every call, including the empty list used on reload.
        adapter = PagerCityAdapter(cities, fragment.fragmentManager!!)
        pager.adapter = adapter
        pager.setPageTransformer(true, CubeOutTransformer())
        // Starting at a multiple of the list size leaves room to move left; for example, 4 cities
        // start at index 1000.
        pager.setCurrentItem(cities.size * 250, false)
        // Dots and arrows are added only for two or more cities.
        if (cities.size > 1) {
            tabDots.addTabs(adapter.realCount)
            tabDots.selectTab(0)
            iconLeft.visibility = View.VISIBLE
            iconRight.visibility = View.VISIBLE
        }
    }

    override fun onErrorGettingCities() {
        progress.visibility = View.GONE
        btnReload.visibility = View.VISIBLE
        // Showing the reload button lets the user retry through the presenter's reload action.
        showToast(fragment.requireContext(), R.string.error_request)
    }

    override fun showImageInfos(image: String) {
        instanceSimpleImageDialog(context, image).show()
    }

    /**
     * The FrameLayout itself serves as the screen's root view.
     */
    override fun getView(): DefaultCityView = this
}
