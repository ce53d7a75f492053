/*
 * Contract for the ticket list's data layer. Arguments and listener are set first, then the list
 * is read and availability checked, and onDestroy ends pending work.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor

import android.os.Bundle
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.enums.EntityType

interface TicketListInteractor {

    fun setArguments(intent: Bundle?)

    fun setListener(listener: TicketListListener)

    fun getList(): List<TicketBoardVenue>

    fun verifyAvailability(ticketBoardVenue: TicketBoardVenue)

    val venueDetail: VenueDetail?

    val entityType: EntityType

    fun onDestroy()
}
