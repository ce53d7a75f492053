/*
 * Callbacks for MyDealsInteractor results; the error and unavailable callbacks pass an Android
 * string resource id.
 */
package develop.lets.craze.modules.myDeals.core.interactor

import develop.lets.craze.common.models.Deal

interface MyDealsInteractorListener {

    fun onGetDeals(listData: ArrayList<Deal>)
    fun onErrorGetDeals(resId: Int)
    fun onDealAvailable(deal: Deal)
    fun onDealUnavailable(resId: Int)
}
