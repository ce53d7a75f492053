package develop.lets.craze.common.models

/**
 * A fixed line at the top of a chat with no messages yet.
 */
data class ChatStaticTitle(
    val title: String
)
