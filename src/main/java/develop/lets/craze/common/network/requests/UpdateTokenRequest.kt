/*
 * Device token registration payload where only username may be null.
 */
package develop.lets.craze.common.network.requests

class UpdateTokenRequest( val deviceToken: String,
                         val username: String?,
                         val platform: String,
                               val deviceId: String )
