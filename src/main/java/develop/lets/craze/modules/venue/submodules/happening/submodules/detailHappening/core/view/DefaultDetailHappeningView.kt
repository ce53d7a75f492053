/*
 * A FrameLayout that inflates the detail-happening layout and exposes setters that the presenter
 * calls to fill it. It also serves as the Glide request listener for its own image. loadImage
 * shows the progress bar, and either callback hides it again once loading succeeds or fails. The
 * title and description start invisible. The description becomes visible only when non-empty text
 * arrives, while the title stays invisible in both branches of its setter.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog

class DefaultDetailHappeningView(context: Context) : FrameLayout(context), DetailHappeningView,
    RequestListener<Drawable> {

    private val imgHappening: RoundedImageView
    private val txtInfoBottom: TextView
    private val progress: ProgressBar
    private val txtTitleTop: TextView
    private val txtDescriptionBottom: TextView

    init {
        // Inflating into this frame must come before the findViewById calls, which would otherwise
        // find nothing.
        inflate(context, R.layout.fragment_venue_detail_happening, this)

        imgHappening = findViewById(R.id.imgHappening)
        txtInfoBottom = findViewById(R.id.txtInfoBottom)
        progress = findViewById(R.id.progress)
        txtTitleTop = findViewById(R.id.txtTitleTop)
        txtDescriptionBottom = findViewById(R.id.txtDescriptionBottom)

        // Both views are hidden until their setters run, so the layout's placeholder text is never
        // shown.
        txtTitleTop.visibility = View.INVISIBLE
        txtDescriptionBottom.visibility = View.INVISIBLE
    }

    override fun loadImage(url: String) {

        progress.visibility = View.VISIBLE

        Glide
            .with(context)
            .load(url)
            .listener(this)
            .into(imgHappening)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        progress.visibility = View.GONE
        // Returning false leaves the failure unhandled here, so Glide still updates imgHappening
        // itself; only the progress bar is this listener's job.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        progress.visibility = View.GONE
        // Returning false lets Glide place the drawable into imgHappening as usual.
        return false
    }

    override fun setTextInfoBottom(info: String) {
        txtInfoBottom.text = info
    }

    override fun setTextTitleTop(title: String) {
        txtTitleTop.text = title
        // The top title stays hidden whether or not it has text
        if (title.isNotEmpty()) {
            txtTitleTop.visibility = View.INVISIBLE
        } else {
            txtTitleTop.visibility = View.INVISIBLE
        }
    }

    override fun setTextDescriptionBottom(description: String) {
        txtDescriptionBottom.text = description
        if (description.isNotEmpty()) {
            txtDescriptionBottom.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the empty description's space in the layout.
            txtDescriptionBottom.visibility = View.INVISIBLE
        }
    }

    override fun setTextInfoClicked(action: () -> Unit) {
        // This replaces any earlier listener, so only the most recently set action runs on a tap.
        txtInfoBottom.setOnClickListener { action() }
    }

    override fun showLoginDialog() {
        instanceSimpleDialog(
            context,
            context.getString(R.string.sorry),
            context.getString(R.string.you_must_log_in_to_complete_transaction),
            context.getString(R.string.ok),
            null,
            null
        ).show()
    }

    /**
     * The frame itself is the view handed back through CoreView.
     */
    override fun getView(): DefaultDetailHappeningView = this
}
