/*
 * Builds the profile feed screen from a layout and exposes it through ProfileFeedView. The caller
 * sets the click handlers and the background image. A progress overlay is shown by initRequest and
 * hidden again when images arrive, when an error is reported or when the request-sent dialog
 * opens. The images are shown in a RecyclerView laid out as a vertical list.
 */
package develop.lets.craze.modules.profileFeed.core.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import develop.lets.craze.R
import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.profileFeed.adapter.AdapterProfileFeed

class DefaultProfileFeedView(context: Context) : FrameLayout(context), ProfileFeedView {

    init {
        inflate(context, R.layout.activity_profile_feed, this)
    }

    /**
     * These lookups only work because the init block above inflates the layout first, since Kotlin
     * runs initializers and init blocks in declaration order.
     */
    private val btnSendRequest: TextView = findViewById(R.id.btnSendRequest)
    private val rvImages: RecyclerView = findViewById(R.id.rvImages)
    private val btnSave: TextView = findViewById(R.id.btnSave)
    private val txtTitleToolbar: TextView = findViewById(R.id.txtTitleToolbar)
    private val btnBack: ImageButton = findViewById(R.id.btnBack)
    private val contentProgress: ConstraintLayout = findViewById(R.id.contentProgress)
    private var imageBg: ImageView = findViewById(R.id.imageBg)

    /**
     * The request button stays hidden until a caller explicitly shows it.
     */
    init {
        txtTitleToolbar.setText(R.string.my_profile_pictures)
        btnSave.visibility = View.GONE
        hideRequestBtn()
    }

    /**
     * Each call replaces the previous listener, so only the latest action runs on a click.
     */
    override fun onClickRequest(action: () -> Unit) {
        btnSendRequest.setOnClickListener { action() }
    }

    override fun showRequestBtn() {
        btnSendRequest.visibility = View.VISIBLE
    }

    override fun hideRequestBtn() {
        btnSendRequest.visibility = View.GONE
    }

    override fun setTitleBtn(title: Int) {
        btnSendRequest.text = context.getString(title)
    }

    override fun onClickBack(action: () -> Unit) {
        btnBack.setOnClickListener { action() }
    }

    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE
    }

    /**
     * A new adapter and layout manager are set on every call, replacing any list shown before.
     */
    override fun onGetImages(listPhotos: ArrayList<ImageProfile>) {
        contentProgress.visibility = View.GONE
        rvImages.adapter = AdapterProfileFeed(listPhotos)
        rvImages.layoutManager = LinearLayoutManager(rvImages.context)
    }

    override fun onErrorGetImages(error: Int) {
        contentProgress.visibility = View.GONE
        showToast(context, error)
    }

    override fun showRequestSentDialog(action: () -> Unit) {
        contentProgress.visibility = View.GONE
        instanceSimpleDialog(
            context,
            context.getString(R.string.request_sent),
            context.getString(R.string.check_the_status),
            context.getString(R.string.chats),
            context.getString(R.string.ok),
            object : OnSimpleDialogActions {
                // The positive button carries the chats label, and it closes the dialog before
                // running the caller's action.
                override fun onClickPositive(dialog: Dialog) {
                    dialog.dismiss()
                    action()
                }

                override fun onClickNegative(dialog: Dialog) {
                    dialog.dismiss()
                }

            }).show()
    }

    /**
     * Glide loads the URL asynchronously into the background image view, tied to this view's
     * context.
     */
    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    override fun getView(): DefaultProfileFeedView = this
}
