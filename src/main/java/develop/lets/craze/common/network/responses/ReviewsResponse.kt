/*
 * Holds one review; Gson maps the JSON key userApp onto the userResponse property.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class ReviewsResponse (
    val id: Long,
    val comment: String,
    val rating: String,
    val date: String,
    @SerializedName("userApp")
    val userResponse: UserResponse
    )
