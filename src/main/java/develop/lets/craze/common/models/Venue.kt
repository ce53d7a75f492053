/*
 * Describes one venue with its position, schedule, media, tickets, boards and charges, and
 * implements Serializable so a whole instance can be serialized.
 */
package develop.lets.craze.common.models

import java.io.Serializable
import java.util.ArrayList

class Venue(val id: Long,
            val lat: Double,
            val lon: Double,
            val name: String,
            val address: String,
            val hours: String,
            val category: String,
            val photoUrl : String?,
            val position: Int,
            var isLive: Boolean,
            val isShow: Boolean,
            val days: String,
            val tickets: List<TicketBoardVenue>?,
            val boards: List<TicketBoardVenue>?,
            val sessionId: String?,
            val userApps: List<UserData>?,
            val thumbnailUrl: String?,
            val urlVideo: String?,
            val charges: ArrayList<VenueChargeData>,
            val terms: String?): Serializable {
    /**
     * Not a constructor parameter, so every instance starts unselected and callers set it
     * afterwards.
     */
    var selected = false
}
