/*
 * Callbacks that report the interactor's results: loaded deals or an error, like state, a login
 * requirement, availability and save or remove dialogs.
 */
package develop.lets.craze.modules.home.submodules.deals.core.interactor

import develop.lets.craze.common.models.Deal

interface DealsInteractorListener {

    fun onErrorGetDeals()

    fun onSuccessGetDeals(deals: List<Deal>)

    fun showLike(dealId: Long)

    /**
     * Called when an action cannot continue without a logged-in user.
     */
    fun shouldLoginBefore()

    fun showDislike(dealId: Long)

    fun onDealAvailable(deal: Deal)

    fun onDealUnavailable(resId: Int)

    fun showDialogDealSaved()

    fun showDialogDealRemoved()
}
