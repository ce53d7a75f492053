/*
 * Routes ticket list navigation to bottom sheets shown on the fragment's child fragment manager.
 * The presenter opens the terms and resume sheets. The resume sheet gets this object as its
 * listener, so its callbacks return here to start card entry, show terms again or, after a payment
 * that carries a transaction, show the transaction sheet. Objects from the resume sheet arrive
 * typed as Any and are cast to TicketBoardVenue, so any other type throws ClassCastException.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.wireframe

import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.OnResumeDealListener
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.common.utils.bottomSheet.terms.BottomSheetTerms
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList
import sqip.CardEntry

class DefaultTicketListWireframe(private val fragmentTicketList: FragmentTicketList) :
    TicketListWireframe, OnResumeDealListener, OnDismissGeneral {

    override fun showTerms(ticketVenue: TicketBoardVenue) {
        val bottomSheet = BottomSheetTerms()
        bottomSheet.ticketBoardVenue = ticketVenue
        bottomSheet.show(fragmentTicketList.childFragmentManager, bottomSheet.tag)
    }

    override fun showResumeTicketBoard(
        ticketBoardVenue: TicketBoardVenue,
        entityType: EntityType,
        venueDetail: VenueDetail?
    ) {
        val bottomSheet = BottomSheetResumeDealTicketBoard(this)
        bottomSheet.ticketBoardVenue = ticketBoardVenue
        bottomSheet.venueDetail = venueDetail
        bottomSheet.entityType = entityType
        bottomSheet.show(fragmentTicketList.childFragmentManager, bottomSheet.tag)
    }

    override fun onPayWithCard(objectResume: Any) {
        // activity is null when the fragment is not attached, and in that case card entry is not
        // started.
        fragmentTicketList.activity?.let {
            CardEntry.startCardEntryActivity(it)
        }
    }

    override fun onShowLogin() {

    }

    override fun onDismiss() {}

    override fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse) {
        // No transaction sheet is shown when the charge response has a null transaction.
        chargeResponse.transaction?.let {
            val transactionSheet = BottomSheetResumeTransaction(this, it)
            transactionSheet.ticketBoardVenue = objectResume as TicketBoardVenue
            transactionSheet.show(fragmentTicketList.childFragmentManager, transactionSheet.tag)
        }
    }

    /**
     * This overload serves the resume sheet's listener and receives the ticket as Any, unlike the
     * typed showTerms the presenter calls.
     */
    override fun showTerms(objectResume: Any) {
        val bottomSheet = BottomSheetTerms()
        bottomSheet.ticketBoardVenue = objectResume as TicketBoardVenue
        bottomSheet.show(fragmentTicketList.childFragmentManager, bottomSheet.tag)
    }
}
