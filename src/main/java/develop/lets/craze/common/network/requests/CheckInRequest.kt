/*
 * Bundles a date string with user-app and venue request objects for a check-in.
 */
package develop.lets.craze.common.network.requests

data class CheckInRequest(val date: String, val userApp: UserAppRequest, val venue: VenueRequest)
