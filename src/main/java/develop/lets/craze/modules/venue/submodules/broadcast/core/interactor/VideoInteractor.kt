package develop.lets.craze.modules.venue.submodules.broadcast.core.interactor

import android.os.Bundle

interface VideoInteractor {

    val partyId: Long
    val venueId: Long
    val categoryPosition: Int
    val nameVenue: String?
    fun setArguments(arguments: Bundle?)
    fun setListener(listener: VideoInteractorListener)
    fun destroyView()
    /**
     * Decides whether Buy Now opens the calendar or the default options open the happening screen.
     */
    fun contentOptionsAvailable(): Boolean
    fun titleBtnClicked()
    fun onDisconnect()
    fun onStreamDropped()
}
