/*
 * Holds one image record with its id, photo URL, name and order.
 */
package develop.lets.craze.common.network.responses

data class ImagesResponse(
    val id : Long,
    val photoUrl: String,
    val name: String,
    val order: Int
)
