/*
 * Operations for loading liked deals and checking availability; results arrive through
 * MyDealsInteractorListener.
 */
package develop.lets.craze.modules.myDeals.core.interactor

import develop.lets.craze.common.models.Deal

interface MyDealsInteractor {

    fun setListener(listener: MyDealsInteractorListener)
    fun getDeals()
    fun verifyAvailability(deal: Deal)
    fun onDestroy()
}
