/*
 * Data class whose fields are all nullable; id, body and title default to null when omitted.
 */
package develop.lets.craze.common.network.responses

data class ChatNotificationRequest(
    val userIdFrom: Long?,
    val userIdTo: Long?,
    val type: Int?,
    val id: Long? = null,
    val body: String? = null,
    val title: String? = null
)
