/*
 * Maps the two chat message kinds, text and photo, to lowercase strings.
 */
package develop.lets.craze.common.utils.enums

enum class ChatMessageType(val value: String) {
    TEXT("text"),
    PHOTO("photo")
}
