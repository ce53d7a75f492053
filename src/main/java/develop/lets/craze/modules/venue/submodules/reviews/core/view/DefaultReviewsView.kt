/*
 * Reviews screen built on a FrameLayout that inflates its layout and then switches between a
 * progress bar, a reload button and a comment list as the presenter calls it. A load shows
 * progress. A result hides progress and reload and shows the list. An error hides progress, shows
 * reload and shows a toast.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.view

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
import develop.lets.craze.common.models.Comment
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.venue.submodules.reviews.core.adapter.ReviewsAdapter

class DefaultReviewsView(context: Context): FrameLayout(context), ReviewsView {

    /**
     * Must stay above the property initializers, which run in declaration order and find views in
     * the inflated layout.
     */
    init {
        inflate(context, R.layout.fragment_venue_reviews, this)
    }

    private val rvComments: RecyclerView = findViewById(R.id.rvComments)
    private val imageBg: ImageView = findViewById(R.id.imageBg)
    private var progress: ProgressBar = findViewById(R.id.progress)
    private var btnReload: ImageButton = findViewById(R.id.btnReload)
    private var adapter: ReviewsAdapter? = null

    override fun onNewComments(list: ArrayList<Comment>) {
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        // Each call replaces the adapter and layout manager instead of updating the current list.
        adapter = ReviewsAdapter(context, list)
        rvComments.layoutManager = LinearLayoutManager(rvComments.context)
        rvComments.adapter = adapter
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }

    override fun onErrorGettingReviews() {
        progress.visibility = View.GONE
        btnReload.visibility = View.VISIBLE
        showToast(context, R.string.error_request)
    }

    /**
     * Replaces any earlier click action on the reload button.
     */
    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener {
            action()
        }
    }

    override fun getView(): DefaultReviewsView {
        return this
    }
}
