/*
 * Holds a venue status entry whose user is read from the JSON key "userApp".
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

class StatusVenueResponse(
    val id: Long,
    val date: String,
    val status: String,
    @SerializedName("userApp")
    val userResponse: UserResponse
)
