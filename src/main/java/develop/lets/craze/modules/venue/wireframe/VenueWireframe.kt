/*
 * Declares the venue wireframe interface with a single close operation, which
 * DefaultVenueWireframe carries out by finishing VenueActivity.
 */
package develop.lets.craze.modules.venue.wireframe

interface VenueWireframe {

    fun close()
}
