/*
 * Check-in record; Gson reads the nested user from the JSON key userApp.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class CheckInResponse(
    val id : Long,
    val date : String,
    @SerializedName("userApp")
    val userResponse: UserResponse,
)
