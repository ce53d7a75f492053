/*
 * Routes the conversations screen to a chat or tells the host to reload chat data.
 */
package develop.lets.craze.modules.home.submodules.conversations.wireframe

interface ConversationsWireframe {
    fun openChat(idConversation: String?)
    fun refreshChatData()
}
