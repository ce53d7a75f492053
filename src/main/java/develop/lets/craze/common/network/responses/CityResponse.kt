/*
 * Serializable city record whose name and selected flag can be changed after creation.
 */
package develop.lets.craze.common.network.responses

import java.io.Serializable

class CityResponse(
    val id: Long,
    val information: String,
    val photoUrl: String,
    val position: Int,
    var name: String,
    val isShow: Boolean,
    val isReady: Boolean
) : Serializable {
    /**
     * Declared in the body, so every new instance starts unselected.
     */
    var selected: Boolean = false
}
