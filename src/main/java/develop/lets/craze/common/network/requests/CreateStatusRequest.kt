/*
 * Pairs a date and a status string with user-app and venue request objects.
 */
package develop.lets.craze.common.network.requests

class CreateStatusRequest(
    val date: String,
    val status: String,
    val userApp: UserAppRequest,
    val venue: VenueRequest
)
