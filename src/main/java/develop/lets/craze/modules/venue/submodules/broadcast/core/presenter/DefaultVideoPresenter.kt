/*
 * Connects the broadcast screen's view, interactor and wireframe. onCreate registers this object
 * as the interactor's listener and as the view's session and publisher listener, and binds button
 * clicks to interactor or wireframe calls. Interactor results come back through the listener
 * methods, which mostly delegate one-to-one to the view. Session events travel the other way:
 * disconnects and dropped streams go to the interactor. The other six SDK callbacks have empty
 * bodies.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.presenter

import android.net.Uri
import android.os.Bundle

import com.opentok.android.OpentokError
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream

import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.VideoInteractor
import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.VideoInteractorListener
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView
import develop.lets.craze.modules.venue.submodules.broadcast.wireframe.VideoWireframe

class DefaultVideoPresenter(
        private val view: VenueVideoView,
        private val interactor: VideoInteractor,
        private val wireframe: VideoWireframe) :
        VideoPresenter, VideoInteractorListener, Session.SessionListener, PublisherKit.PublisherListener {

    override fun onCreate(arguments: Bundle?) {

        // The listener is set before the arguments, so any callback raised while the arguments are
        // applied already reaches this presenter.
        interactor.run {
            setListener(this@DefaultVideoPresenter)
            setArguments(arguments)
        }
        view.run {
            setSessionListener(this@DefaultVideoPresenter)
            setPublishListener(this@DefaultVideoPresenter)
            setClickBtnFooter { interactor.titleBtnClicked() }
            // Reviews and activity open the same screens in both branches; only Buy Now differs,
            // opening the calendar when content options are available and the happening screen
            // otherwise.
            if (interactor.contentOptionsAvailable()) {
                // The lambda reads both ids when the button is clicked, not when it is bound.
                setClickBtnBuyNow { wireframe.showCalendar(interactor.getVenueId(), interactor.getPartyId()) }
                setClickBtnReviews { wireframe.showReviews() }
                setClickBtnActivity { wireframe.showActivity() }
            } else {
                showContentDefaultOptions()
                setClickBtnBuyNow { wireframe.showHappening() }
                setClickBtnReviews { wireframe.showReviews() }
                setClickBtnActivity { wireframe.showActivity() }
            }
            // Runs in both branches, after the click handlers are in place.
            showContentOptions()
        }
    }

    /**
     * The view has no teardown step of its own here; cleanup is left to the interactor.
     */
    override fun onDestroy() {
        interactor.destroyView()
    }

    override fun onUpdateView(title: String, subtitle: String, titleBtn: Int, showFrame: Boolean) {
        view.showBtnInfo(title, subtitle, titleBtn, showFrame)
    }

    override fun onGetBroadcastError(resId: Int) {
        view.showError(resId)
    }

    /**
     * The progress indicator is closed before the session starts. The broadcasting flag is passed
     * through to the view unchanged.
     */
    override fun onGetBroadcast(apiKey: String, sessionId: String, token: String, broadcasting: Boolean) {
        view.run {
            finishRequest()
            onSessionCreated(apiKey, sessionId, token, broadcasting)
        }
    }

    override fun showVideoView() = view.showVideoView()

    override fun playVideo(uri: Uri) = view.playVideo(uri)

    override fun playVideo(url: String) = view.playVideo(url)

    override fun setThumbnailVideo(url: String) = view.setImageVideo(url)

    override fun showReceiverView() = view.showReceiverView()

    override fun showPublisherView() = view.showPublisherView()

    override fun initRequest() = view.initRequest()

    override fun finishRequest() = view.finishRequest()

    /**
     * Empty because connection needs no presenter action.
     */
    override fun onConnected(session: Session?) {
    }

    /**
     * The dialog is shown first, using the venue name read at that moment; then the interactor is
     * told the stream ended.
     */
    override fun onStreamDropped(session: Session?, stream: Stream?) {
        view.showDialogBroadcastFinished(interactor.getNameVenue())
        interactor.onStreamDropped()
    }

    override fun onStreamReceived(session: Session?, stream: Stream?) {
    }

    /**
     * Empty session callbacks below leave SDK errors and received streams unhandled here.
     */
    override fun onDisconnected(session: Session?) {
        interactor.onDisconnect()
    }

    override fun onError(session: Session?, opentokError: OpentokError?) {
    }

    override fun onError(publisherKit: PublisherKit?, opentokError: OpentokError?) {
    }

    override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream?) {
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream?) {
    }

    /**
     * firstPosition picks which of the two overlays is affected, and show picks between showing
     * and hiding it. For example, (show = false, firstPosition = true) calls hideVideoTutorial1.
     */
    override fun onVideoTutorial(show: Boolean, firstPosition: Boolean) {
        if (firstPosition) {
            if (show) {
                view.showVideoTutorial1()
            } else {
                view.hideVideoTutorial1()
            }
        } else {
            if (show) {
                view.showVideoTutorial2()
            } else {
                view.hideVideoTutorial2()
            }
        }
    }

    /**
     * A click handler that opens the guest list is attached only for a positive count. The count
     * itself is always shown, zero included.
     */
    override fun onGetCountInsiders(value: Int) {
        if (value > 0) {
            view.setCheckInsClick { wireframe.openGuests(interactor.getVenueId()) }
        }
        view.setInsidersCount(value)
    }
}
