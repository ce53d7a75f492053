/*
 * Navigation the presenter requests: the terms for one ticket, and the resume sheet built from the
 * ticket, its entity type and an optional venue detail.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.wireframe

import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.enums.EntityType

interface TicketListWireframe {
    fun showTerms(ticketVenue: TicketBoardVenue)

    fun showResumeTicketBoard(
        ticketBoardVenue: TicketBoardVenue,
        entityType: EntityType,
        venueDetail: VenueDetail?
    )
}
