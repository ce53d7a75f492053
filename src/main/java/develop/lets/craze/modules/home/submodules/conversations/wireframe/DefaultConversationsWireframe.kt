/*
 * Carries out conversations navigation through the hosting FragmentConversations.
 */
package develop.lets.craze.modules.home.submodules.conversations.wireframe

import android.content.Intent

import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations

class DefaultConversationsWireframe(
    private val fragmentConversations: FragmentConversations
) : ConversationsWireframe {
    /**
     * The id may be null and is still put under "conversation_id"; requireContext throws if the
     * fragment is not attached.
     */
    override fun openChat(idConversation: String?) {
        val intent =
            Intent(fragmentConversations.requireContext(), ActivityChat::class.java)
        intent.putExtra("conversation_id", idConversation)
        fragmentConversations.startActivity(
            intent
        )
    }

    override fun refreshChatData() {
        fragmentConversations.updateChat()
    }
}
