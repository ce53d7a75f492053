/*
 * Holds the single available flag read from a response body.
 */
package develop.lets.craze.common.network.responses

class FullDayAvailabilityResponse(val available: Boolean)
