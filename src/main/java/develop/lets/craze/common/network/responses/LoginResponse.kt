/*
 * Holds the token that Gson reads from the JSON key id_token; the class extends
 * java.util.Observable.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

import java.util.Observable

data class LoginResponse (
    @SerializedName("id_token")
    val token: String
) : Observable()
