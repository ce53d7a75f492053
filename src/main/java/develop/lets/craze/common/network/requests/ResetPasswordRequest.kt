/*
 * Wraps a single mail string, and being a data class it adds equality, hashing and copy.
 */
package develop.lets.craze.common.network.requests

data class ResetPasswordRequest(
    val mail: String
)
