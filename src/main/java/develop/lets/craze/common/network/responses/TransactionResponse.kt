/*
 * Maps snake_case JSON keys such as "client_id" onto camelCase properties; of these, only id may
 * be null.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("location_id")
    val locationId: String,
    @SerializedName("reference_id")
    val referenceId: String,
    val id: String?,
    @SerializedName("created_at")
    val createdAt: String
)
