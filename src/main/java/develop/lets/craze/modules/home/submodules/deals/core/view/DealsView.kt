/*
 * Operations the deals presenter drives on screen: progress and reload state, deal list updates,
 * like and dislike marks, and the error, login and saved or removed dialogs.
 */
package develop.lets.craze.modules.home.submodules.deals.core.view

import androidx.annotation.StringRes
import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Deal
import develop.lets.craze.modules.home.submodules.deals.adapter.OnDealActionsListener

interface DealsView: CoreView {

    fun setAdapterListener(listener: OnDealActionsListener)
    fun setImageBg(url: String)
    /**
     * The action runs on every click of the reload button.
     */
    fun setOnReloadClicked(action: () -> Unit)
    fun initRequest()
    fun finishRequest()
    fun onNewDeals(deals: List<Deal>)
    fun onErrorAvailability(@StringRes resId: Int)
    fun onErrorGettingDeals()
    fun updateAdapter()
    fun showLoginDialog(action: () -> Unit)
    fun setLiked(dealId: Long)
    fun setDisliked(dealId: Long)
    fun showDealSavedDialog()
    fun showDealRemovedDialog()
}
