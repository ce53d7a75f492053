/*
 * Holds status, type and subject strings, plus sender and recipient ids as Long values.
 */
package develop.lets.craze.common.network.requests

class RequestNotification(
    val chatNotificationStatus: String,
    val chatNotificationType: String,
    val subject: String,
    val userIdFrom: Long,
    val userIdTo: Long
)
