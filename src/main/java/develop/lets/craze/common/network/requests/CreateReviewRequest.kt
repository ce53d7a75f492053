/*
 * Groups a date, an integer rating and a comment with user-app and venue request objects.
 */
package develop.lets.craze.common.network.requests

data class CreateReviewRequest(
    val date: String,
    val rating: Int,
    val comment: String,
    val userApp: UserAppRequest,
    val venue: VenueRequest
)
