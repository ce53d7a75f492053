/*
 * Declares what a venue broadcast screen offers: loading and error display, OpenTok session setup,
 * switching between plain video, publishing and receiving, a looping preview video, and label and
 * click bindings. In DefaultVenueVideoView, showPublisherView must come before the session
 * connects, or no publisher is built.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.view

import android.net.Uri

import com.opentok.android.PublisherKit
import com.opentok.android.Session

import develop.lets.craze.common.builder.core.view.CoreView

interface VenueVideoView : CoreView {
    /**
     * The listeners given here receive the session and publisher callbacks after the view's own
     * stream handling.
     */
    fun setSessionListener(sessionListener: Session.SessionListener)
    fun setPublishListener(publishListener: PublisherKit.PublisherListener)

    /**
     * Request Methods
     */
    fun initRequest()
    fun finishRequest()
    fun showError(resId: Int)

    /**
     * Session and Stream Methods
     */
    fun onSessionCreated(apiKey: String, sessionId: String, token: String, broadcasting: Boolean)
    fun showVideoView()
    fun showPublisherView()
    fun showReceiverView()

    /**
     * Broadcast Video Methods
     */
    fun playVideo(uri: Uri)
    fun playVideo(url: String)
    fun setImageVideo(url: String)
    fun setInsidersCount(value: Int)
    fun showDialogBroadcastFinished(venue: String)
    fun setClickBtnFooter(action: () -> Unit)
    fun showBtnInfo(title: String, subTitle: String, btnTitle: Int, showFrame: Boolean)
    fun showVideoTutorial1()
    fun hideVideoTutorial1()
    fun showVideoTutorial2()
    fun hideVideoTutorial2()

    fun showContentOptions()
    fun showContentDefaultOptions()
    fun setCheckInsClick(action: () -> Unit)
    fun setClickBtnActivity(action: () -> Unit)
    fun setClickBtnReviews(action: () -> Unit)
    fun setClickBtnBuyNow(action: () -> Unit)
}
