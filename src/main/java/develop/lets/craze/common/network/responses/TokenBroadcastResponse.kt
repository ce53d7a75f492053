/*
 * Wraps the single token string read from the JSON key "token".
 */
package develop.lets.craze.common.network.responses

data class TokenBroadcastResponse(
    val token: String
)
