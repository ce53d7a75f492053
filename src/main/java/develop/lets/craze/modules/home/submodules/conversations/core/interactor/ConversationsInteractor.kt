/*
 * Data-side contract for the conversations presenter, covering loading and deleting conversations,
 * the background image, the current user and preference flags. Lists and request progress arrive
 * through the listener given to setListener.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.interactor

import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.utils.data.PrefUtils

interface ConversationsInteractor {

    val currentUser: UserData?

    fun setListener(listener: ConversationInteractorListener)

    fun getConversations()

    fun getImageBg(): String

    fun removeConversation(conversationData: ConversationData)

    fun setConversationsVisibility(visible: Int)

    fun getPreferences(): PrefUtils

    fun isRequestingChat(): Boolean
}
