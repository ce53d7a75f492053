/*
 * Callbacks a deal row uses to push countdown values and forward terms and buy taps.
 */
package develop.lets.craze.modules.myDeals.adapter

import develop.lets.craze.common.models.Deal

interface OnMyDealsActionsListener {
    fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean)
    fun onClickTerms(deal: Deal)
    fun onClickViewDetails(deal: Deal)
}
