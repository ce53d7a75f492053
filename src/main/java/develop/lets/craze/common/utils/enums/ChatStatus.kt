/*
 * Holds one chat status, ACTIVE, whose string value equals its name.
 */
package develop.lets.craze.common.utils.enums

enum class ChatStatus(val value: String) {
    ACTIVE("ACTIVE")
}
