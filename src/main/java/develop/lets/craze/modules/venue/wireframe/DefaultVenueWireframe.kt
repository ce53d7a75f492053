/*
 * Implements VenueWireframe so that close ends the venue screen by finishing the VenueActivity
 * passed in at construction.
 */
package develop.lets.craze.modules.venue.wireframe

import develop.lets.craze.modules.venue.VenueActivity

class DefaultVenueWireframe (
    private val activity: VenueActivity
) : VenueWireframe {

    override fun close() {
        activity.finish()
    }
}
