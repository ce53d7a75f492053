/*
 * Navigation and loading-indicator hooks for the turns presenter, which calls initRequest before
 * finishRequest.
 */
package develop.lets.craze.modules.calendar.submodules.turns.wireframe

import develop.lets.craze.common.models.TicketBoardVenue

interface TurnsWireframe {
    fun close()
    fun initRequest()
    fun finishRequest()
    fun openReservationSheet(ticketBoardVenue: TicketBoardVenue)
}
