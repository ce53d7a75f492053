/*
 * Routes the deals screen's navigation into bottom sheets and the host activity, through the
 * wrapped fragment's fragment manager and activity. It is also the listener for the sheets it
 * creates. The resume-deal sheet calls back here for terms, card payment, login and successful
 * payment, and a successful charge opens a transaction summary sheet. Dismissals are forwarded to
 * the listener given to setListener, so that call must come before a dismissal for it to be heard.
 * Each show is skipped silently when the fragment has no fragment manager or activity, for example
 * when it is detached.
 */
package develop.lets.craze.modules.home.submodules.deals.wireframe

import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.OnResumeDealListener
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.common.utils.bottomSheet.terms.BottomSheetTerms
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals

import sqip.CardEntry

class DefaultDealsWireframe(private val fragmentDeals: FragmentDeals) :
        DealsWireframe,
        OnResumeDealListener,
        OnDismissGeneral {

    private var listener: OnDismissGeneral? = null

    override fun setListener(listener: OnDismissGeneral) {
        this.listener = listener
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    /**
     * The transaction sheet opens only when the response carries a transaction; objectResume must
     * be a Deal, or the cast throws ClassCastException.
     */
    override fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse) {
        chargeResponse.transaction?.let {
            val resumeTransaction = BottomSheetResumeTransaction(this, it).apply {
                deal = objectResume as Deal
            }
            fragmentDeals.fragmentManager?.let { resumeTransaction.show(it, resumeTransaction.tag) }
        }
    }

    override fun showResumeDeal(deal: Deal) {
        fragmentDeals.fragmentManager?.let {
            val resumeDeal = BottomSheetResumeDealTicketBoard(this).apply {
                showTerms = false
                this.deal = deal
                entityType = EntityType.DEAL
            }
            resumeDeal.show(it, resumeDeal.tag)
        }
    }

    override fun onPayWithCard(objectResume: Any) {
        fragmentDeals.activity?.let { CardEntry.startCardEntryActivity(it) }
    }

    override fun showTerms(objectResume: Any) {
        fragmentDeals.fragmentManager?.let {
            val terms = BottomSheetTerms().apply {
                deal = objectResume as Deal
            }
            terms.show(it, terms.tag)
        }
    }

    override fun showTermsDeal(deal: Deal) {
        fragmentDeals.fragmentManager?.let {
            val terms = BottomSheetTerms().apply {
                this.deal = deal
            }
            terms.show(it, terms.tag)
        }
    }

    override fun openMenu() {
        (fragmentDeals.activity as HomeActivity?)?.openMenu()
    }

    /**
     * Login is handled by opening the home menu, and nothing happens when the host activity is not
     * a HomeActivity.
     */
    override fun onShowLogin() {
        if(fragmentDeals.activity is HomeActivity)
            (fragmentDeals.activity as HomeActivity).openMenu()
    }
}
