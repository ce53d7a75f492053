/*
 * Drives the ticket list screen. On create it passes the arguments to the interactor and registers
 * itself as the listener for both the interactor and the list, then shows the interactor's list in
 * reverse order. A buy click shows progress and asks the interactor to check availability. The
 * interactor answers through one of three callbacks, and each one clears the progress first, then
 * shows an error, opens the resume sheet or shows a login dialog. Terms clicks go straight to the
 * wireframe.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter

import android.os.Bundle
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.modules.ticket.adapter.OnTicketBoardActionsListener
import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.TicketListInteractor
import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.TicketListListener
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView
import develop.lets.craze.modules.ticket.submodules.ticketList.wireframe.TicketListWireframe

class DefaultTicketListPresenter(
    private val view: TicketListView,
    private val interactor: TicketListInteractor,
    private val wireframe: TicketListWireframe
) : TicketListPresenter, TicketListListener,
    OnTicketBoardActionsListener {

    override fun onCreate(arguments: Bundle) {
        interactor.let {
            // Arguments are handed over before getList is read below, and the listener is set
            // before any buy click can start a request.
            it.setArguments(arguments)
            it.setListener(this)

            view.let { v ->
                v.setListListener(this)
                // reversed returns a new list in the opposite order, so an interactor list of A,
                // B, C reaches the adapter as C, B, A.
                v.onNewTickets(it.getList().reversed())
            }
        }
    }

    override fun onTicketBoardUnavailable(resId: Int) {
        view.let {
            it.finishRequest()
            it.onErrorAvailability(resId)
        }
    }

    override fun onTicketBoardAvailable(ticketBoardVenue: TicketBoardVenue) {
        view.finishRequest()

        // Entity type and venue detail are read from the interactor when the callback fires.
        wireframe.showResumeTicketBoard(
            ticketBoardVenue, interactor.entityType,
            interactor.venueDetail
        )
    }

    override fun shouldLoginBefore() {
        view.finishRequest()
        view.showLoginDialog { }
    }

    override fun onClickBuy(ticketVenue: TicketBoardVenue) {
        view.initRequest()
        interactor.verifyAvailability(ticketVenue)
    }

    override fun onClickTerms(ticketVenue: TicketBoardVenue) {
        wireframe.showTerms(ticketVenue)
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
