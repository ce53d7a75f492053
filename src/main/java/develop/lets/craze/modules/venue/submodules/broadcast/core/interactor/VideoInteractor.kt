/*
 * Contract for the broadcast screen's business logic: receives arguments and a listener, supplies
 * venue and party data, and accepts button clicks and session events.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.interactor

import android.os.Bundle

interface VideoInteractor {

    fun getPartyId(): Long
    fun getVenueId(): Long
    fun getCategoryPosition(): Int
    fun getNameVenue(): String
    fun setArguments(arguments: Bundle?)
    fun setListener(listener: VideoInteractorListener)
    fun destroyView()
    fun contentOptionsAvailable(): Boolean
    fun titleBtnClicked()
    fun onDisconnect()
    fun onStreamDropped()
}
