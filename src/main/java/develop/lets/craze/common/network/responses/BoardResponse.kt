/*
 * Board entry response whose properties Gson fills, with several JSON keys renamed through
 * SerializedName.
 */
package develop.lets.craze.common.network.responses

import com.google.gson.annotations.SerializedName

data class BoardResponse( val terms: String?,
                          val id: Long,
                          val name: String,
                          val price: String,
                          val photoUrl: String,
                          @SerializedName( "order" ) val day: String,
                          val position: String?,
                          @SerializedName( "tittle" ) val title: String,
                          val description: String,
                          val condition: String,
                          val category: String,
                          @SerializedName( "quantity" ) val available: Long?,
                          val venueId: Long? )
