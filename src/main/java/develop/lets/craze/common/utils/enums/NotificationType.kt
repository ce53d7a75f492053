/*
 * Maps six notification types to Int values 1 through 6 in declaration order.
 */
package develop.lets.craze.common.utils.enums

enum class NotificationType(val value: Int) {
    NEW_DEAL(1),
    CHAT_NOTIFICATION(2),
    ANY_OPTION_DEFAULT(3),
    DECLINE_REQUEST_TYPE(4),
    ACCEPT_REQUEST_TYPE(5),
    MESSAGE_CHAT(6)
}
