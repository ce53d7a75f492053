/*
 * Holds one venue detail entry that Gson reads from JSON; the JSON key order fills day, and info
 * may be null.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DetailVenueResponse(
    val id: Long,
    @SerializedName("order")
    val day: String,
    val name: String,
    val photoUrl: String,
    val info: String?,
    val venue: VenueResponse
): Serializable
