/*
 * Hosts a venue's video area: a looping, muted preview video over a placeholder image, and a live
 * OpenTok broadcast view that either publishes the device camera or subscribes to one remote
 * stream. The view is its own session and publisher listener: it sets up streams itself, then
 * forwards each callback to the outer listeners set through setSessionListener and
 * setPublishListener. onConnected reads publishMode, which showPublisherView sets, to decide
 * whether to build a publisher. So showPublisherView must run before the session finishes
 * connecting. Each of the three show*View calls starts with hideAll, which tears down the
 * subscriber, the session in publish mode, and the broadcast views.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.view

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import com.bumptech.glide.Glide
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber

import develop.lets.craze.R
import develop.lets.craze.common.utils.components.TutorialView
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast

class DefaultVenueVideoView(context: Context) : FrameLayout(context), VenueVideoView, Session.SessionListener, PublisherKit.PublisherListener {
    /**
     * Built only in onConnected while publishMode is true, so swapCamera and startPreview do
     * nothing before then.
     */
    private var mPublisher: Publisher? = null
    /**
     * Holds at most one remote stream; while it is set, further received streams are not
     * subscribed.
     */
    private var mSubscriber: Subscriber? = null
    private var mSession: Session? = null

    /**
     * Outer listeners get each callback after this view's own handling; with none set, the
     * callback stops here.
     */
    private var sessionListener: Session.SessionListener? = null
    private var publishListener: PublisherKit.PublisherListener? = null
    /**
     * Set by showPublisherView and read in onConnected; cleared by hideAll, which also disconnects
     * the session when it was set.
     */
    private var publishMode = false

    /**
     * Must stay above the findViewById properties. Kotlin runs initializers in declaration order,
     * so the layout is inflated before the lookups; otherwise they would find nothing and fail on
     * the non-null types.
     */
    init {
        inflate(context, R.layout.fragment_venue_video, this)
    }

    private val btnSwitch: ImageButton = findViewById(R.id.btnSwitch)
    private val contentOptions: LinearLayout = findViewById(R.id.contentOptions)
    private val txtBuyNow: TextView = findViewById(R.id.txtBuyNow)
    private val txtReviews: TextView = findViewById(R.id.txtReviews)
    private val txtActivity: TextView = findViewById(R.id.txtActivity)
    private val tutorialRightFistVideo1: TutorialView = findViewById(R.id.tutorialRightFistVideo1)
    private val contentRightFistVideo1: LinearLayout = findViewById(R.id.contentRightFistVideo1)
    private val tutorialRightFistVideo2: TutorialView = findViewById(R.id.tutorialRightFistVideo2)
    private val contentRightFistVideo2: LinearLayout = findViewById(R.id.contentRightFistVideo2)
    private val progress: ProgressBar = findViewById(R.id.progress)
    private val videoView: VideoView = findViewById(R.id.videoView)
    private val imgVideo: ImageView = findViewById(R.id.imgVideo)
    private val txtTitleBtn: TextView = findViewById(R.id.txtTitleBtn)
    private val broadcastView: FrameLayout = findViewById(R.id.broadcastView)
    private val viewFrame: View = findViewById(R.id.viewFrame)
    private val txtTitle: TextView = findViewById(R.id.txtTitle)
    private val txtSubtitle: TextView = findViewById(R.id.txtSubtitle)
    private val txtInsiders: TextView = findViewById(R.id.txtInsiders)

    /**
     * Runs after all view fields exist, because hideAll uses broadcastView and btnSwitch. No
     * session exists yet, so here it only resets visibility.
     */
    init {
        performVideoCallback()
        hideAll()
        btnSwitch.setOnClickListener { mPublisher?.swapCamera() }
    }

    override fun showContentOptions() {
        contentOptions.visibility = View.VISIBLE
    }

    override fun showContentDefaultOptions() {
        txtBuyNow.setText(R.string.happening_underline)
    }

    override fun setClickBtnBuyNow(action: () -> Unit) {
        txtBuyNow.setOnClickListener { action() }
    }

    override fun setClickBtnReviews(action: () -> Unit) {
        txtReviews.setOnClickListener { action() }
    }

    override fun setClickBtnActivity(action: () -> Unit) {
        txtActivity.setOnClickListener { action() }
    }

    override fun showVideoTutorial1() {
        tutorialRightFistVideo1.checkEventToShowIt()
        contentRightFistVideo1.visibility = View.VISIBLE
    }

    override fun hideVideoTutorial1() {
        contentRightFistVideo1.visibility = View.GONE
    }

    override fun showVideoTutorial2() {
        tutorialRightFistVideo2.checkEventToShowIt()
        contentRightFistVideo2.visibility = View.VISIBLE
    }

    override fun hideVideoTutorial2() {
        contentRightFistVideo2.visibility = View.GONE
    }

    override fun setSessionListener(sessionListener: Session.SessionListener) {
        this.sessionListener = sessionListener
    }

    override fun setPublishListener(publishListener: PublisherKit.PublisherListener) {
        this.publishListener = publishListener
    }

    override fun initRequest() {
        progress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        progress.visibility = View.GONE
    }

    /**
     * Connection completes later in onConnected, so publishMode must already be set by then for
     * publishing to start.
     */
    override fun onSessionCreated(apiKey: String, sessionId: String, token: String, broadcasting: Boolean) {
        mSession = Session.Builder(context, apiKey, sessionId).build()
        mSession?.setSessionListener(this)
        mSession?.connect(token)
    }

    /**
     * Ignores the new URI while a video is playing.
     */
    override fun playVideo(uri: Uri) {
        if (!videoView.isPlaying) {
            videoView.setVideoURI(uri)
            videoView.start()
        }
    }

    /**
     * Playback starts only once the player is prepared; it then loops muted and hides the
     * placeholder image.
     */
    override fun playVideo(url: String) {
        if (!videoView.isPlaying) {
            videoView.setVideoURI(Uri.parse(url))
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the placeholder stays visible.
            videoView.setOnErrorListener { _, _, _ -> true }
            videoView.setOnPreparedListener { mp ->
                mp.isLooping = true
                mp.setVolume(0f, 0f)
                imgVideo.visibility = View.INVISIBLE
                mp.start()
            }
        }

    }

    /**
     * Any exception from the Glide call is caught and dropped, leaving the image view visible.
     */
    override fun setImageVideo(url: String) {
        imgVideo.visibility = View.VISIBLE
        try {
            Glide.with(context).load(url).into(imgVideo)
        } catch (ex: Exception) {
        }
    }

    override fun setClickBtnFooter(action: () -> Unit) {
        txtTitleBtn.setOnClickListener { action() }
    }

    override fun showBtnInfo(title: String, subTitle: String, btnTitle: Int, showFrame: Boolean) {
        txtTitle.text = title
        txtSubtitle.text = subTitle
        // A resource id of 0 clears the label instead of being passed to setText.
        if (btnTitle != 0) txtTitleBtn.setText(btnTitle) else txtTitleBtn.text = ""
        if (showFrame) viewFrame.visibility = View.VISIBLE else viewFrame.visibility = View.GONE
    }

    override fun showError(resId: Int) {
        showToast(context, resId)
    }

    /**
     * Any dropped stream clears the subscriber and every child of broadcastView, including a
     * publisher view if one was added.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        if (mSubscriber != null) {
            mSubscriber = null
            broadcastView.removeAllViews()
        }
        sessionListener?.onStreamDropped(session, stream)
    }

    /**
     * Only the first stream is subscribed, and its renderer view fills broadcastView. The outer
     * listener still hears about every stream.
     */
    override fun onStreamReceived(session: Session, stream: Stream) {
        if (mSubscriber == null) {
            mSubscriber = Subscriber.Builder(context, stream).build()
            mSubscriber?.setStyle(
                BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL
            )
            mSession?.subscribe(mSubscriber)
            mSubscriber?.let { broadcastView.addView(it.view) }
        }
        sessionListener?.onStreamReceived(session, stream)
    }

    /**
     * Outside publish mode nothing is built and the outer onConnected is not called. In publish
     * mode the publisher view is added before publishing, and this view listens so errors and
     * stream events reach publishListener.
     */
    override fun onConnected(session: Session) {
        if (publishMode) {
            mPublisher = Publisher.Builder(context).build()
            mPublisher?.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL)
            mPublisher?.setPublisherListener(this)
            mPublisher?.let { broadcastView.addView(it.view) }
            mSession?.publish(mPublisher)
            sessionListener?.onConnected(session)
        }
    }

    override fun onDisconnected(session: Session) {
        sessionListener?.onDisconnected(session)
    }

    override fun onError(session: Session, opentokError: OpentokError) {
        sessionListener?.onError(session, opentokError)
    }

    override fun onError(publisherKit: PublisherKit, opentokError: OpentokError) {
        publishListener?.onError(publisherKit, opentokError)
    }

    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        publishListener?.onStreamCreated(publisherKit, stream)
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        publishListener?.onStreamDestroyed(publisherKit, stream)
    }

    override fun showVideoView() {
        hideAll()
    }

    /**
     * hideAll clears publishMode, so the flag is set after it; startPreview acts only on a
     * publisher left from an earlier connection.
     */
    override fun showPublisherView() {
        hideAll()
        publishMode = true
        btnSwitch.visibility = View.VISIBLE
        broadcastView.visibility = View.VISIBLE
        mPublisher?.startPreview()
    }

    override fun showReceiverView() {
        hideAll()
        broadcastView.visibility = View.VISIBLE
    }

    /**
     * The subscriber is unsubscribed before its reference is dropped. The session is disconnected
     * only in publish mode, before the flag is cleared, so receive-mode sessions stay connected.
     */
    private fun hideAll() {
        mSubscriber?.let { mSession?.unsubscribe(it) }
        mSubscriber = null
        if (publishMode) mSession?.disconnect()
        publishMode = false
        broadcastView.visibility = View.GONE
        btnSwitch.visibility = View.GONE
        broadcastView.removeAllViews()
    }

    override fun showDialogBroadcastFinished(venue: String) {
        instanceSimpleDialog(
            context,
            venue,
            context.getString(R.string.broadcast_has_ended),
            context.getString(R.string.ok),
            null,
            null
        ).show()
    }

    /**
     * Offsets depend on the singular or plural string. For 1: start 9, end 9 + 8 + 1 = 18. For 12:
     * start 10, end 10 + 9 + 2 = 21. The formatted text must reach that end or setSpan throws.
     */
    override fun setInsidersCount(value: Int) {
        val description: String
        val start: Int
        val extra: Int
        if (value == 1) {
            extra = 8
            start = 9
            description = context.getString(R.string.there_is_a_insider, value)
        } else {
            description = context.getString(R.string.there_are_insiders, value)
            extra = 9
            start = 10
        }
        // Underline runs from the fixed offset past the count and the word that follows it
        SpannableString(description).apply {
            setSpan(UnderlineSpan(), start, extra + start + (value.toString().length), 0)
            txtInsiders.text = this
            txtInsiders.visibility = View.VISIBLE
        }
    }

    override fun setCheckInsClick(action: () -> Unit) {
        txtInsiders.setOnClickListener { action() }
    }

    private fun performVideoCallback() {
    }

    override fun getView(): DefaultVenueVideoView = this
}
