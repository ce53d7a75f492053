/*
 * Callbacks raised by a deal row: like, buy and terms clicks, a reload request, and countdown
 * values for a position.
 */
package develop.lets.craze.modules.home.submodules.deals.adapter

import develop.lets.craze.common.models.Deal

interface OnDealActionsListener {

    fun onClickLike(dealId: Long)

    fun onClickBuy(deal: Deal)

    fun onClickTerms(deal: Deal)

    fun updateItemsFromDB()

    fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean)

}
