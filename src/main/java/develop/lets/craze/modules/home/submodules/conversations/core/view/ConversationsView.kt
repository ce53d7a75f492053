/*
 * Declares what the conversations screen must be able to do: load a background image, set up the
 * list adapter, show two confirmation dialogs that run a callback, replace or extend the list,
 * show progress, report errors and drive pull-to-refresh. In DefaultConversationsView, initAdapter
 * must be called before updateData.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.conversations.adapter.AdapterConversationsListener

interface ConversationsView : CoreView {
    fun setImageBg(url: String)

    fun initAdapter(
        listener: AdapterConversationsListener,
        prefUtils: PrefUtils
    )

    fun showConfirmationDialog(action: () -> Unit)
    fun showConfirmationNotificationDialog(action: () -> Unit)

    fun updateData(list: List<ConversationData>)

    fun initRequest()
    fun finishRequest()

    fun errorRequest(error: Int)
    fun showRefresh()
    fun hideRefresh()

    fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener)
}
