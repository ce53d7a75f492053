/*
 * Callbacks through which the interactor reports back: session credentials or an error resource,
 * button text, video playback and thumbnail, which broadcast view to show, request progress,
 * tutorial overlays and the insider count.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.interactor

import android.net.Uri

interface VideoInteractorListener {
    fun onGetBroadcast(apiKey: String, sessionId: String, token: String, broadcasting: Boolean)
    fun onGetBroadcastError(resId: Int)
    fun onUpdateView(title: String, subtitle: String, titleBtn: Int, showFrame: Boolean)
    fun showVideoView()
    fun playVideo(uri: Uri)
    fun playVideo(url: String)
    fun setThumbnailVideo(url: String)
    fun showReceiverView()
    fun showPublisherView()
    fun initRequest()
    fun finishRequest()
    fun onVideoTutorial(show: Boolean, firstPosition: Boolean)
    fun onGetCountInsiders(value: Int)
}
