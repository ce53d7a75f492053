/*
 * Ticket board venue entry read by Gson, where day and title are filled from the JSON keys order
 * and tittle.
 */
package develop.lets.craze.common.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TicketBoardVenue(
    val position: String?,
    val terms: String?,
    val id: Long,
    val name: String,
    val price: String?,
    val photoUrl: String?,
    @SerializedName(value = "order")
    val day: String?,
    @SerializedName(value = "tittle")
    val title: String,
    val description: String,
    val condition: String,
    val category: String?,
    val available: Long?,
    var venueId: Long? = null
): Serializable {
    /**
     * Declared in the body, so these are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var turnReservation: Boolean = false
    var charges = arrayListOf<VenueChargeData>()
}
