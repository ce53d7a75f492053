/*
 * Carries one venue's id together with its check-in and status lists.
 */
package develop.lets.craze.common.network.responses

data class VenueActivityResponse(
    val id: Long,
    val checkIns: List<CheckInResponse>,
    val statuses: List<StatusVenueResponse>
)
