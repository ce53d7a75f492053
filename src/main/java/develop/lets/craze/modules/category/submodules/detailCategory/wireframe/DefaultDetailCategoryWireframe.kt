/*
 * Opens the venue screen from the category detail fragment by starting VenueActivity with the
 * chosen venue, party id and category position as intent extras.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.wireframe

import android.content.Intent

import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory
import develop.lets.craze.modules.venue.VenueActivity

class DefaultDetailCategoryWireframe(private val fragmentDetailCategory: FragmentDetailCategory): DetailCategoryWireframe {
    override fun showVenue(venue: Venue, partyId: Long, position: Int) {
        Intent(fragmentDetailCategory.requireContext(), VenueActivity::class.java)
            .also {
                // VenueActivity must read these same string keys, and Venue must be Parcelable or
                // Serializable for this putExtra overload.
                it.putExtra("venue_extra", venue)
                it.putExtra("party_extra", partyId)
                it.putExtra("category_position_extra", position)
                fragmentDetailCategory.startActivity(it)
            }
    }
}
