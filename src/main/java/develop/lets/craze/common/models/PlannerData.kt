/*
 * Serializable planning state holding the chosen party and venue ids, candidate venues, and start
 * and end dates as strings.
 */
package develop.lets.craze.common.models

import com.google.gson.annotations.Expose

import java.io.Serializable

class PlannerData : Serializable{
    var requestTaken = false
    var partyId = 0L
    var venueId = 0L
    var venues = arrayListOf<Venue>()
    var dateStart: String = ""
    var dateEnd: String = ""
    @Expose
    var selectRange = true
}
