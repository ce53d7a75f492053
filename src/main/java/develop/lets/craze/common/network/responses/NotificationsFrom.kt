/*
 * Holds one notification entry, with its sender as a nested UserResponse object.
 */
package develop.lets.craze.common.network.responses

data class NotificationsFrom(
    val id :Long,
    val subject: String,
    val chatNotificationType: String,
    val chatNotificationStatus : String,
    val userApp: UserResponse){
}
