/*
 * Opens the ticket board screen from the happening fragment in one of three modes. Each method
 * builds an explicit Intent to TicketBoardActivity that carries the venue under "venue_extra" and
 * a TypeListVenue code under "venue_type_list_venue", then starts it from the fragment. The
 * methods keep no state, and the fragment must be attached because requireContext throws
 * otherwise.
 */
package develop.lets.craze.modules.venue.submodules.happening.wireframe

import android.content.Intent

import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.TypeListVenue
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening

import java.io.Serializable

class DefaultHappeningWireframe(private val fragmentHappening: FragmentHappening) : HappeningWireframe {

    override fun openTicket(venue: VenueDetail) {
        val intent = Intent(fragmentHappening.requireContext(), TicketBoardActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra, and it throws
            // ClassCastException at runtime if the venue is not Serializable.
            putExtra("venue_extra", venue as Serializable)
            putExtra("venue_type_list_venue", TypeListVenue.TYPE_TICKETS.value)
        }

        fragmentHappening.startActivity(intent)
    }

    override fun openTable(venue: VenueDetail) {

        val intent = Intent(fragmentHappening.requireContext(), TicketBoardActivity::class.java).apply {
            putExtra("venue_extra", venue as Serializable)
        }

        // Restaurants and nightclubs get their own list code, and every other category value,
        // unknown ones included, falls back to the boards list.
        when (venue.category) {
            CategoryType.RESTAURANTS.value -> intent.putExtra("venue_type_list_venue", TypeListVenue.TYPE_RESTAURANTS.value)
            CategoryType.NIGHTCLUBS.value -> intent.putExtra("venue_type_list_venue", TypeListVenue.TYPE_NIGHTCLUBS.value)
            else -> intent.putExtra("venue_type_list_venue", TypeListVenue.TYPE_BOARDS.value)
        }

        fragmentHappening.startActivity(intent)
    }

    override fun openJoin(venue: VenueDetail) {

        val intent = Intent(fragmentHappening.requireContext(), TicketBoardActivity::class.java).apply {
            putExtra("venue_extra", venue as Serializable)
            putExtra("venue_type_list_venue", TypeListVenue.TYPE_PROMOTERS.value)
        }

        fragmentHappening.startActivity(intent)
    }

}
