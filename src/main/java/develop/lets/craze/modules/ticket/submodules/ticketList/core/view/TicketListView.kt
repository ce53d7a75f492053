/*
 * Contract the presenter drives: it sets the action listener, pushes tickets, reports availability
 * errors or a login need, and wraps each request in initRequest and finishRequest.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.modules.ticket.adapter.OnTicketBoardActionsListener

interface TicketListView : CoreView {
    fun setListListener(listener: OnTicketBoardActionsListener)

    fun onNewTickets(list: List<TicketBoardVenue>)

    fun onErrorAvailability(resId: Int)

    fun showLoginDialog(action: () -> Unit)

    fun initRequest()

    fun finishRequest()
}
