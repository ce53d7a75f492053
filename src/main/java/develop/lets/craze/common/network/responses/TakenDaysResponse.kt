/*
 * Wraps the taken days, returned as a list of unparsed strings.
 */
package develop.lets.craze.common.network.responses

data class TakenDaysResponse(
    val taken: List<String>
)
