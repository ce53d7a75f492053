/*
 * Holds a device's id, token and platform, plus an optional username that may be null.
 */
package develop.lets.craze.common.network.requests

class AssociationToken(val deviceId: String, val deviceToken: String, val platform: String, val username: String?)
