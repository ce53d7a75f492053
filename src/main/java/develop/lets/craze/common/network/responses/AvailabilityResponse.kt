/*
 * Pairs a boolean result with an available count held as a Long.
 */
package develop.lets.craze.common.network.responses

data class AvailabilityResponse( val result: Boolean, val available: Long )
