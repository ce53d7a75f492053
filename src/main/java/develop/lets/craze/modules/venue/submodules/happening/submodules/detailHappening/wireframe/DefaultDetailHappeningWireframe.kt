/*
 * Starts TicketBoardActivity from the hosting fragment. It passes the venue as an extra, plus a
 * list-type extra chosen from the venue's category. openFindDeal only tells nightclubs apart from
 * all other categories. openTable maps restaurants, nightclubs (split by venue name), promoters
 * and a fallback. With a null venue the activity still starts, carrying a null venue extra and no
 * list-type extra. Both methods need the fragment attached, since requireContext throws otherwise.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe

import android.content.Intent

import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.enums.CategoryName
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.TypeListVenue
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening

class DefaultDetailHappeningWireframe(private val fragmentDetailHappening: FragmentDetailHappening) : DetailHappeningWireframe {

    override fun openFindDeal(venue: VenueDetail?) {
        val intent = Intent(fragmentDetailHappening.requireContext(), TicketBoardActivity::class.java)

        with(intent) {
            putExtra("venue_extra", venue)

            venue?.also {

                // For example, a nightclub venue gets the nightclubs list type, and any other
                // category, restaurants included, gets the hotels type.
                if (it.category == CategoryType.NIGHTCLUBS.value) {
                    putExtra(
                        "venue_type_list_venue",
                        TypeListVenue.TYPE_NIGHTCLUBS.value
                    )
                } else {
                    putExtra("venue_type_list_venue", TypeListVenue.TYPE_HOTELS.value)
                }
            }
            // Inside the with block, this is the intent built above, so the extras set here travel
            // with it.
            fragmentDetailHappening.startActivity(this)
        }
    }

    override fun openTable(venue: VenueDetail?) {
        val intent = Intent(fragmentDetailHappening.requireContext(), TicketBoardActivity::class.java)

        with(intent) {
            putExtra("venue_extra", venue)

            venue?.also {

                when (it.category) {

                    CategoryType.RESTAURANTS.value -> {
                        putExtra(
                            "venue_type_list_venue",
                            TypeListVenue.TYPE_RESTAURANTS.value
                        )
                    }

                    CategoryType.NIGHTCLUBS.value -> {

                        // Only the venue whose name equals MYNT_ULTRALOUNGE gets the nightclubs
                        // type; every other nightclub goes to boards.
                        if (it.name == CategoryName.MYNT_ULTRALOUNGE.value) {
                            putExtra(
                                "venue_type_list_venue",
                                TypeListVenue.TYPE_NIGHTCLUBS.value
                            )
                        } else {
                            putExtra("venue_type_list_venue", TypeListVenue.TYPE_BOARDS.value)
                        }
                    }

                    CategoryType.PROMOTERS.value -> {
                        putExtra(
                            "venue_type_list_venue",
                            TypeListVenue.TYPE_PROMOTERS.value
                        )
                    }

                    else -> {
                        // Any category not matched above falls back to boards, the same as
                        // nightclubs other than the named one.
                        putExtra("venue_type_list_venue", TypeListVenue.TYPE_BOARDS.value)
                    }
                }
            }

            fragmentDetailHappening.startActivity(this)
        }
    }
}
