/*
 * Holds one reservation's values, all strings except the Long id.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class ReservationResponse (
        val id: Long,
        val name: String,
        val price: String,
        val photoUrl: String,
        @SerializedName("tittle")
        val title: String,
        val description: String,
        val condition: String,
        val category: String,
        val confirmationNumber: String,
        val date: String,
        val correlation: String
    )
