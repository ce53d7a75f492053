/*
 * Describes a venue with its coordinates, hours and days kept as raw strings, plus nullable
 * ticket, board and user lists and a list of charges.
 */
package develop.lets.craze.common.network.responses

/**
 * Only charges has a default: a constructor call that omits it gets an empty list, while the other
 * lists must be passed and may be null.
 */
data class VenueResponse(
    val id: Long,
    val coordinates: String?,
    val name: String,
    val address: String,
    val hours: String,
    val category : String,
    val photoUrl : String?,
    val position: Int ,
    val isLive: Boolean,
    val isShow: Boolean,
    val days: String,
    val sessionId: String,
    val tickets: ArrayList<TicketResponse>?,
    val boards: ArrayList<BoardResponse>?,
    val userApps: ArrayList<UserResponse>?,
    val thumbnailUrl: String?,
    val urlVideo: String?,
    val city: String?,
    val charges: ArrayList<VenueChargeResponse> = arrayListOf(),
    val terms: String?
)
