/*
 * Navigation targets the presenter opens from the info-text click, each taking an optional venue.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe

import develop.lets.craze.common.models.VenueDetail

interface DetailHappeningWireframe {
    fun openFindDeal(venue: VenueDetail?)
    fun openTable(venue: VenueDetail?)
}
