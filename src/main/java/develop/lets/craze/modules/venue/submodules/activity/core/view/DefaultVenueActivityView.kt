/*
 * A frame layout that inflates the venue activity layout, which holds a background image, an
 * activity list, a progress bar and a reload button. The presenter drives it. initRequest shows
 * progress, and then either onNewActivities fills the list or onErrorGettingActivities shows the
 * reload button with a toast. A reload click runs the action passed to setOnReloadClicked.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.VenueActivityData
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.venue.submodules.activity.core.adapter.ActivityAdapter

import java.util.ArrayList

class DefaultVenueActivityView(context: Context) : FrameLayout(context), VenueActivityView {

    /**
     * Kotlin runs initializers in declaration order, so inflating here comes before the
     * findViewById properties below. If it ran after them, the lookups would return null and fail.
     */
    init {
        View.inflate(context, R.layout.fragment_venue_activity, this)
    }

    private val imageBg: ImageView = findViewById(R.id.imageBg)
    private val rvActivity: RecyclerView = findViewById(R.id.rvActivity)
    private val progress: ProgressBar = findViewById(R.id.progress)
    private val btnReload: ImageButton = findViewById(R.id.btnReload)

    private lateinit var adapter: ActivityAdapter

    override fun getView(): DefaultVenueActivityView {
        return this
    }

    override fun onNewActivities(list: ArrayList<VenueActivityData>) {
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        // Each call builds a new adapter and layout manager rather than updating the old ones, so
        // passing an empty list clears what is shown.
        adapter = ActivityAdapter(context, list)
        rvActivity.layoutManager = LinearLayoutManager(rvActivity.context)
        rvActivity.adapter = adapter
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }

    override fun onErrorGettingActivities() {
        progress.visibility = View.GONE
        btnReload.visibility = View.VISIBLE
        showToast(context, R.string.error_request)
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener { action() }
    }
}
