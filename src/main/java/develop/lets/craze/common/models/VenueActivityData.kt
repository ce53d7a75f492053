/*
 * Records one dated message tied to a user, as a serializable value.
 */
package develop.lets.craze.common.models

import java.io.Serializable

data class VenueActivityData(
        val id: Long,
        val date: String,
        val message: String,
        val userData: UserData) : Serializable
