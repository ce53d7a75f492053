/*
 * Pairs an image string with an integer order and a Long id.
 */
package develop.lets.craze.common.network.responses

data class OrderImage(
    val id: Long,
    val order: Int,
    val image: String
)
