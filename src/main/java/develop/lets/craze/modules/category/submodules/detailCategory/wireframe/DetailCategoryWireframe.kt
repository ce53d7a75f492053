/*
 * Routing contract for opening a venue from category detail.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.wireframe

import develop.lets.craze.common.models.Venue

interface DetailCategoryWireframe {
    fun showVenue(venue: Venue, partyId: Long, position: Int)
}
