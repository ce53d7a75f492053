/*
 * Holds a device token, platform and device id, all as non-null strings.
 */
package develop.lets.craze.common.network.requests

class RegisterTokenRequest(
    val deviceToken: String,
    val platform: String,
    val deviceId: String
)
