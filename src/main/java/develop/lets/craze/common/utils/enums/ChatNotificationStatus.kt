/*
 * Maps three chat notification statuses to string values identical to their names.
 */
package develop.lets.craze.common.utils.enums

enum class ChatNotificationStatus(val value: String) {
    VIEWED("VIEWED"),
    PENDING("PENDING"),
    REJECTED("REJECTED")
}
