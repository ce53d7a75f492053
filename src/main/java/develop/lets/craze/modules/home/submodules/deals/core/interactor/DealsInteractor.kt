/*
 * Contract for the deals screen's data work: loading deals, liking them and checking availability.
 */
package develop.lets.craze.modules.home.submodules.deals.core.interactor

import develop.lets.craze.common.models.Deal

interface DealsInteractor {

    /**
     * The other methods, apart from getImageBg, return nothing, so their results can only come
     * back through this listener.
     */
    fun setCallback(interactorListener: DealsInteractorListener)

    fun getImageBg(): String

    fun getDeals()

    fun getDealsFromDB()

    fun performLike(dealId: Long)

    fun verifyAvailability(deal: Deal)

    fun onDestroy()
}
