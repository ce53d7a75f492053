/*
 * Maps four time-of-day options to labels; FULLDAY becomes "Full day".
 */
package develop.lets.craze.common.utils.enums

enum class TurnValues(val value: String) {

    MORNING("Morning"),
    AFTERNOON("Afternoon"),
    NIGHT("Night"),
    FULLDAY("Full day")
}
