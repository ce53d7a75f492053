/*
 * Immutable data class holding one chat record with its two participant user ids.
 */
package develop.lets.craze.common.network.responses

data class ChatData(
    val id: Long,
    val chatId: String,
    val userApp: UserResponse,
    val chatStatus: String,
    val userId1: Long,
    val userId2: Long
)
