/*
 * Holds reservation fields that may all be null, and Gson maps title to the JSON key tittle.
 */
package develop.lets.craze.common.network.requests

import com.google.gson.annotations.SerializedName

data class SaveReservation(
    val name: String?,
    val category: String?,
    @SerializedName("tittle")
    val title: String?,
    val description: String?,
    val condition: String?,
    val price: String?,
    val confirmationNumber: String?,
    val date: String?,
    val entityType: String?,
    val entityId:String?
) {
    /**
     * Because it is declared in the class body, eventDate is left out of the data class's equals,
     * hashCode, toString and copy.
     */
    var eventDate: String?=null
}
