/*
 * Holds the ticket board's launch arguments and derives display data from them. setArguments must
 * run first, because it fills the venue detail and list type that every other property reads.
 * Before that call, those properties yield empty strings and 0. Titles come from Android string
 * resources, while the background image and the party id are queried from Realm on every read.
 */
package develop.lets.craze.modules.ticket.core.interactor

import android.content.Context
import android.content.Intent

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.enums.TypeListVenue

import io.realm.Realm

class DefaultTicketBoardInteractor(
        private val context: Context,
        private val realm: Realm,
        private val apiService: ApiService
) : TicketBoardInteractor {

    private var _typeListVenue: TypeListVenue? = null
    override val typeListVenue: TypeListVenue?
        get() = _typeListVenue

    private var _venueDetail: VenueDetail? = null
    override val venueDetail: VenueDetail?
        get() = _venueDetail

    override fun setArguments(intent: Intent?) {
        // A null intent leaves both fields as they were, which is null on the first call.
        intent?.apply {
            _venueDetail = getSerializableExtra("venue_extra") as VenueDetail
            // A missing extra defaults to TYPE_TICKETS, and an unrecognised int also maps to
            // TYPE_TICKETS, so after a non-null intent the type is never null.
            _typeListVenue = when (getIntExtra("venue_type_list_venue", TypeListVenue.TYPE_TICKETS.value)) {
                TypeListVenue.TYPE_TICKETS.value -> TypeListVenue.TYPE_TICKETS
                TypeListVenue.TYPE_BOARDS.value ->  TypeListVenue.TYPE_BOARDS
                TypeListVenue.TYPE_PROMOTERS.value ->  TypeListVenue.TYPE_PROMOTERS
                TypeListVenue.TYPE_HOTELS.value ->  TypeListVenue.TYPE_HOTELS
                TypeListVenue.TYPE_RESTAURANTS.value ->  TypeListVenue.TYPE_RESTAURANTS
                TypeListVenue.TYPE_NIGHTCLUBS.value ->  TypeListVenue.TYPE_NIGHTCLUBS
                else ->  TypeListVenue.TYPE_TICKETS
            }
        }
    }

    /**
     * Only tickets, boards and promoters have a title; hotels, restaurants, nightclubs or an unset
     * type give an empty string.
     */
    override val title: String
        get() = when (_typeListVenue) {
            TypeListVenue.TYPE_TICKETS          -> context.getString(R.string.tickets)
            TypeListVenue.TYPE_BOARDS           -> context.getString(R.string.table)
            TypeListVenue.TYPE_PROMOTERS        -> context.getString(R.string.guest_list)
            else                                -> ""
        }

    override val titleVenue: String
        get() = when (_typeListVenue) {
            TypeListVenue.TYPE_PROMOTERS        -> context.getString(R.string.registration)
            else                                -> ""
        }

    override val imageBg: String
        get() {
            // Takes the first ImageConfig named "deals"; if there is none, the photo URL falls
            // back to an empty string.
            val images = realm.where(ImageConfig::class.java)
                    .equalTo("name", "deals")
                    .findFirst()
            return images?.photoUrl ?: ""
        }

    /**
     * Matches a Party whose name field equals the venue's category; both a missing venue detail
     * and no matching Party yield 0.
     */
    override val partyId: Long
        get() = venueDetail?.run {
            realm.where(Party::class.java)
                    .equalTo(Party.FIELD_NAME, venue.category)
                    .findFirst()?.id ?: 0L
        } ?: 0L
}
