/*
 * Coordinates the conversations screen. It registers itself as the interactor's listener, the
 * adapter's click listener and the swipe-refresh listener, and then relays data and request
 * progress to the view. Call onCreate before updateListener: onCreate hands this presenter to the
 * interactor, so the list pushed by getConversations reaches view.updateData. Long clicks delete
 * only after confirmation, while taps and pull-to-refresh go to the wireframe.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.modules.home.submodules.conversations.adapter.AdapterConversationsListener
import develop.lets.craze.modules.home.submodules.conversations.core.interactor.ConversationInteractorListener
import develop.lets.craze.modules.home.submodules.conversations.core.interactor.ConversationsInteractor
import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView
import develop.lets.craze.modules.home.submodules.conversations.wireframe.ConversationsWireframe

class DefaultConversationsPresenter(
    private val view: ConversationsView,
    private val wireframe: ConversationsWireframe,
    private val interactor: ConversationsInteractor,
) : ConversationsPresenter, AdapterConversationsListener,
    ConversationInteractorListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onCreate() {
        interactor.setListener(this)
        view.setImageBg(interactor.getImageBg())
        view.initAdapter(this, interactor.getPreferences())
        view.setRefreshListener(this)
    }

    override fun updateListener() {
        // The spinner follows the preference flag for an in-flight chat request before the list is
        // loaded again.
        if (interactor.isRequestingChat()) showRefresh() else hideRefresh()
        interactor.getConversations()
    }

    override fun onGetData(list: List<ConversationData>) {
        view.updateData(list)
    }

    override fun onClickConversation(conversationData: ConversationData) {
        // Opens the chat with the conversation's local id, not with idModelChat.
        wireframe.openChat(conversationData.id)
    }

    override fun onLongClickConversation(conversationData: ConversationData) {
        // Pending requests get the notification dialog. Either confirmation calls
        // removeConversation, which routes by the same requestPending flag.
        if (conversationData.requestPending) view.showConfirmationNotificationDialog { interactor.removeConversation(conversationData) }
        else view.showConfirmationDialog { interactor.removeConversation(conversationData) }
    }

    override fun initRequest() {
        view.initRequest()
    }

    override fun finishRequest() {
        view.finishRequest()
    }

    override fun errorRequest(error: Int) {
        view.errorRequest(error)
    }

    override fun setConversationsVisibility(visible: Int) {
        interactor.setConversationsVisibility(visible)
    }

    override fun onRefresh() {
        // Pull-to-refresh goes to the wireframe instead of the interactor, since the live query
        // already updates the list on local changes.
        wireframe.refreshChatData()
    }

    override fun showRefresh() = view.showRefresh()

    override fun hideRefresh() = view.hideRefresh()
}
