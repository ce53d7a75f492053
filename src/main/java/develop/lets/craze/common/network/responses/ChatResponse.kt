/*
 * Groups chat records with two notification lists, both typed as NotificationsFrom.
 */
package develop.lets.craze.common.network.responses

data class ChatResponse (
    val chats: List<ChatData>,
    val notificationsFrom: List<NotificationsFrom>,
    val notificationsTo: List<NotificationsFrom>
)
