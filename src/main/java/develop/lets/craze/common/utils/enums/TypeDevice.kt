/*
 * Holds one device type, ANDROID, whose string value equals its name.
 */
package develop.lets.craze.common.utils.enums

enum class TypeDevice(val value: String) {
    ANDROID("ANDROID")
}
