/*
 * Holds one deal as Gson reads it from JSON, with its venue nested as a VenueResponse.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson fills title from the JSON key tittle; every other field uses its own name as key.
 */
data class DealResponse (
    val id: Long,
    val category: String,
    val condition: String,
    val description: String,
    val name: String,
    val photoUrl: String,
    val photoName: String,
    val price: String,
    val terms: String,
    @SerializedName("tittle")
    val title: String,
    val venue: VenueResponse,
    @SerializedName("quantity")
    val quantity: Long,
    @SerializedName("available")
    val available: Long,
    val expiration: String,
    val isRaffle: Boolean
)
