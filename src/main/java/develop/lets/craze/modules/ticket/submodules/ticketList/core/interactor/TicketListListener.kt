/*
 * Callbacks through which availability checks report a usable item, or a message resource for an
 * unavailable one.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor

import develop.lets.craze.common.models.TicketBoardVenue

interface TicketListListener {

    fun shouldLoginBefore()
    fun onTicketBoardAvailable(ticketBoardVenue: TicketBoardVenue)
    fun onTicketBoardUnavailable(resId: Int)
}
