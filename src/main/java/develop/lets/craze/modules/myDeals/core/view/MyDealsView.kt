/*
 * Declares what the deals presenter needs from its screen: showing results or errors, switching
 * request progress, and taking the adapter listener plus the close and reload click actions.
 */
package develop.lets.craze.modules.myDeals.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Deal
import develop.lets.craze.modules.myDeals.adapter.OnMyDealsActionsListener

import java.util.ArrayList

interface MyDealsView : CoreView {
    fun setAdapterListener(listener: OnMyDealsActionsListener)
    fun onGetDeals(list: ArrayList<Deal>)
    fun onErrorGetDeals(resId: Int)
    fun onErrorAvailability(resId: Int)
    fun initRequest()
    fun finishRequest()
    fun setCloseClicked(action: () -> Unit)
    fun setReloadClicked(action: () -> Unit)
}
