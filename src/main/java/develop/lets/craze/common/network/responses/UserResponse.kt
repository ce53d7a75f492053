/*
 * Holds user profile fields, some read from differently named JSON keys.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class UserResponse(
    var birthday: String?,
    var email: String?,
    var firstName: String?,
    var id: Long?,
    @SerializedName("photoUrl")
    var image: String? = "",
    @SerializedName("imagenContentType")
    var imageContentType: String?,
    var lastName: String?,
    var username: String?,
    var userType: String?,
    @SerializedName("isChofer")
    var isDriver: Boolean = false,
    var stars: Int
){
    fun getEmailFormatted(): String {
        return this.email?.replace("@", "-")?.replace(".", "-") ?: ""
    }
}
