/*
 * Contract the presenter uses to load the screen's launch arguments and then read the derived
 * titles, background image and party id.
 */
package develop.lets.craze.modules.ticket.core.interactor

import android.content.Intent

import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.enums.TypeListVenue

interface TicketBoardInteractor {

    val typeListVenue: TypeListVenue?

    val venueDetail: VenueDetail?

    val title: String

    val titleVenue: String

    val imageBg: String

    val partyId: Long

    fun setArguments(intent: Intent?)

}
