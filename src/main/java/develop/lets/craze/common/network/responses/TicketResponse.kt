/*
 * Holds a ticket's fields; the JSON keys "order", "tittle" and "quantity" fill day, title and
 * available, so those properties can be renamed safely.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class TicketResponse(
    val id: Long,
    val name: String,
    val price: String,
    val photoUrl: String,
    @SerializedName("order")
    val day: String?,
    val position: String?,
    @SerializedName("tittle")
    val title: String,
    val description: String,
    val condition: String,
    val category: String,
    @SerializedName("quantity")
    val available: Long?,
    val terms: String?,
    val venueId: Long?
)
