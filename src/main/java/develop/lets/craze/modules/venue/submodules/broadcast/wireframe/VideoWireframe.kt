/*
 * Declares the navigation actions the video fragment can trigger; DefaultVideoWireframe implements
 * them.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.wireframe

interface VideoWireframe {
    fun showCalendar(venueId: Long, partyId: Long)
    fun showActivity()
    fun showReviews()
    fun showHappening()
    fun openGuests(value: Long)
}
