/*
 * Holds one chat notification type whose string value equals its name.
 */
package develop.lets.craze.common.utils.enums

enum class ChatNotificationType(val value: String) {
    REQUEST("REQUEST")
}
