/*
 * Detail record that embeds a full Venue; day and info may be null.
 */
package develop.lets.craze.common.models

import java.io.Serializable

data class VenueDetail(
    val id: Long,
    val day: String?,
    val name: String,
    val photoUrl: String,
    val info: String?,
    val category: String,
    val venue: Venue) : Serializable
