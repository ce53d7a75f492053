/*
 * Callbacks for buy and terms clicks on a ticket card, each given the card's venue.
 */
package develop.lets.craze.modules.ticket.adapter

import develop.lets.craze.common.models.TicketBoardVenue

interface OnTicketBoardActionsListener {
    fun onClickBuy(ticketVenue: TicketBoardVenue)
    fun onClickTerms(ticketVenue: TicketBoardVenue)
}
