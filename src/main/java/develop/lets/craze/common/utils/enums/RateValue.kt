/*
 * Maps four ratings to strings; BURN's value is "fire", not its name.
 */
package develop.lets.craze.common.utils.enums

enum class RateValue(val value: String) {
    GOOD("good"),
    BURN("fire"),
    BAD("bad"),
    HEART("heart")
}
