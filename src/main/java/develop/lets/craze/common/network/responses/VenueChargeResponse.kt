/*
 * Holds one titled charge for a venue, keeping the amount as a string.
 */
package develop.lets.craze.common.network.responses

data class VenueChargeResponse(
    val id: Long,
    val title: String,
    val amount: String
)
