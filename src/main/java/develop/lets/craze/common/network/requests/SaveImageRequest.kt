/*
 * Holds an order number and an image string that Gson reads and writes under the key photo.
 */
package develop.lets.craze.common.network.requests

import com.google.gson.annotations.SerializedName

data class SaveImageRequest(
    val order: Int,
    @SerializedName("photo") val image: String
)
