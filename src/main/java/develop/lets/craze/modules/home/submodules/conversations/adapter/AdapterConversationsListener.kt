package develop.lets.craze.modules.home.submodules.conversations.adapter

import develop.lets.craze.common.models.ConversationData

/**
 * Callbacks from the conversation rows.
 */
interface AdapterConversationsListener {

    fun onClickConversation(conversationData: ConversationData)

    /**
     * The row consumes the long press after calling this, so onClickConversation does not also
     * fire.
     */
    fun onLongClickConversation(conversationData: ConversationData)
}
