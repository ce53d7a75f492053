/*
 * Builds the planner screen as a FrameLayout that inflates its own layout and shows one
 * RecyclerView as a one-item zooming carousel. The list swaps between a cities adapter and a
 * planner adapter, depending on which result arrived last, and citiesVisible reports which one is
 * attached. A progress bar and a reload button show the request state: initRequest shows progress,
 * each result hides both, and an error brings reload back with a toast.
 */
package develop.lets.craze.modules.planner.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselLayoutManager
import develop.lets.craze.common.utils.carousellayoutmanager.CarouselZoomPostLayoutListener
import develop.lets.craze.common.utils.carousellayoutmanager.CenterScrollListener
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.planner.FragmentPlanner
import develop.lets.craze.modules.planner.adapter.AdapterCities
import develop.lets.craze.modules.planner.adapter.AdapterPlanner

class DefaultPlannerView(private val fragmentPlanner: FragmentPlanner) : FrameLayout(fragmentPlanner.requireContext()), PlannerView {

    private lateinit var rvPlanner : RecyclerView
    private lateinit var adapterCities : AdapterCities
    private lateinit var progress : ProgressBar
    private lateinit var btnReload : ImageButton
    private lateinit var imageBg : ImageView

    private lateinit var txtCancel : TextView
    private lateinit var txtNext : TextView
    private lateinit var txtTitleMsg : TextView

    private lateinit var adapter: AdapterPlanner

    init {
        inflate(context, R.layout.fragment_home_planner,this)
        rvPlanner = findViewById(R.id.rvPlanner)
        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        imageBg = findViewById(R.id.imageBg)

        txtCancel = findViewById(R.id.txtCancel)
        txtNext = findViewById(R.id.txtNext)
        txtTitleMsg = findViewById(R.id.txtTitleMsg)
        val layoutManager = CarouselLayoutManager(RecyclerView.HORIZONTAL, false)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        // With one visible item, the carousel shows its entries one at a time.
        layoutManager.setMaxVisibleItems(1)
        // It starts empty and is attached to the list only when parties arrive in onNewParties.
        adapter = AdapterPlanner(fragmentPlanner.requireContext(), ArrayList())
        rvPlanner.layoutManager = layoutManager
        rvPlanner.setHasFixedSize(true)
        rvPlanner.itemAnimator = null
        rvPlanner.addOnScrollListener(CenterScrollListener())
    }

    override fun setImageBg(url : String) {
        Glide.with(context)
            .load(url)
            .into(imageBg)
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener { action() }
    }

    override fun setOnCancelClicked(action: () -> Unit) {
        txtCancel.setOnClickListener {
            // Selections in the planner adapter are cleared before the cancel action runs.
            adapter.clearSelections()
            action()
        }
    }

    override fun setOnNextClicked(action: () -> Unit){
        txtNext.setOnClickListener { action() }
    }

    /**
     * Gives 0 instead of null when nothing in the planner adapter is selected.
     */
    override fun getIdPlannerSelected(): Long = adapter.selected?.id ?: 0


    override fun getView() = this

    override fun setTitle(txt: Int) {
        txtTitleMsg.setText(txt)
    }

    override fun initCitiesAdapter(listener: (CityResponse) -> Unit) {
        // This must be called before onNewCities, because adapterCities is lateinit and reading it
        // earlier throws.
        adapterCities = AdapterCities(fragmentPlanner.requireContext(),ArrayList(),listener)
    }

    /**
     * This depends on which adapter is attached, not on real visibility, and only onNewCities and
     * onNewParties change it.
     */
    override fun citiesVisible(): Boolean = rvPlanner.adapter is AdapterCities

    /**
     * Region Loader Request
     */
    override fun initRequest() {
        // Progress stays visible and reload stays hidden until finishRequest or the error handler
        // changes them.
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }


    private fun finishRequest() {
        btnReload.visibility = View.GONE
        progress.visibility = View.GONE
    }

    /**
     * Region Requests
     */
    override fun onNewParties(parties: ArrayList<Party>) {
        finishRequest()
        // Attaching the planner adapter before adding items switches citiesVisible to false.
        rvPlanner.adapter = adapter
        adapter.addItems(parties)
    }

    override fun onNewCities(list: ArrayList<CityResponse>) {
        finishRequest()
        rvPlanner.adapter = adapterCities
        adapterCities.addItems(list)
    }


    override fun onErrorGettingParties() {
        finishRequest()
        // Reload is shown again after finishRequest hid it, so only the retry button remains, next
        // to the error toast.
        btnReload.visibility = View.VISIBLE
        showToast(fragmentPlanner.requireContext(), R.string.error_request)
    }
    /**
     * Endregion
     */
}
