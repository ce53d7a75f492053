/*
 * Navigation actions that the happening screen can trigger for a selected venue, one for each
 * destination.
 */
package develop.lets.craze.modules.venue.submodules.happening.wireframe

import develop.lets.craze.common.models.VenueDetail

interface HappeningWireframe {
    fun openTicket(venue: VenueDetail)
    fun openTable(venue: VenueDetail)
    fun openJoin(venue: VenueDetail)
}
