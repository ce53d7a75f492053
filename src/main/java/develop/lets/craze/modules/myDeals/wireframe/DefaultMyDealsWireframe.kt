/*
 * Routes navigation for the my-deals screen by opening bottom sheets on the activity's fragment
 * manager, starting card entry, or finishing the activity. The detail sheet gets this object as
 * its resume-deal listener. Its terms, card-payment and payment-success callbacks therefore come
 * back here and open the next sheet. Dismiss events are passed on to the listener registered last.
 */
package develop.lets.craze.modules.myDeals.wireframe

import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.OnResumeDealListener
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.common.utils.bottomSheet.terms.BottomSheetTerms
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.modules.myDeals.ActivityMyDeals

import sqip.CardEntry

class DefaultMyDealsWireframe(private val activityMyDeals: ActivityMyDeals) : MyDealsWireframe, OnResumeDealListener, OnDismissGeneral {

    /**
     * Only one listener is held: a later setListener call replaces the earlier one, and a dismiss
     * that arrives before any registration is dropped.
     */
    private var listener: OnDismissGeneral? = null

    override fun setListener(listener: OnDismissGeneral) {
        this.listener = listener
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun showTerms(objectResume: Any) {
        // The payload is cast to Deal, so a non-Deal argument throws ClassCastException here.
        showTermsDeal(objectResume as Deal)
    }

    override fun onPayWithCard(objectResume: Any) {
        CardEntry.startCardEntryActivity(activityMyDeals)
    }

    override fun onShowLogin() {}

    override fun close() {
        activityMyDeals.finish()
    }

    override fun openDetailDeal(deal: Deal) {
        val sheet = BottomSheetResumeDealTicketBoard(this)
        sheet.deal = deal
        sheet.entityType = EntityType.DEAL
        sheet.show(activityMyDeals.supportFragmentManager, sheet.tag)
    }

    override fun showTermsDeal(deal: Deal) {
        val sheet = BottomSheetTerms()
        sheet.deal = deal
        sheet.show(activityMyDeals.supportFragmentManager, sheet.tag)
    }

    override fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse) {
        // When the charge response has no transaction, no sheet is shown and the call does
        // nothing.
        chargeResponse.transaction?.let { transaction ->
            val sheet = BottomSheetResumeTransaction(this, transaction)
            sheet.deal = objectResume as Deal
            sheet.show(activityMyDeals.supportFragmentManager, sheet.tag)
        }
    }
}
