/*
 * User profile read by Gson, with the photoUrl, imagenContentType and isChofer JSON keys mapped
 * onto differently named properties.
 */
package develop.lets.craze.common.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserData(
    var birthday: String?,
    var email: String?,
    var firstName: String?,
    var id: Long?,
    @SerializedName(value = "photoUrl")
    var image: String?,
    @SerializedName(value = "imagenContentType")
    var imageContentType: String?,
    var lastName: String?,
    var username: String?,
    var userType: String?,
    @SerializedName(value = "isChofer")
    var isDriver: Boolean =false,
    var stars: Int,
    var imageDefault: Int = 0
) : Serializable {
    fun getEmailFormatted(): String {
        return email?.replace("@","-")?.replace(".","-") ?: ""
    }
}
