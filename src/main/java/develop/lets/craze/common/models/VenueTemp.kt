/*
 * Realm-persisted venue record, keyed by id, that tracks the last check-in, review and status
 * dates alongside matching done or checked flags, plus media, terms and stored charges.
 */
package develop.lets.craze.common.models

import android.location.Location
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VenueTemp : RealmObject() {
    companion object {
        const val FIELD_ID = "id"
    }

    @PrimaryKey var id: Long = 0
    var lat: Double = 0.0
    var lon: Double = 0.0
    var name: String = ""
    var lastDateCheckIn: String = ""
    var lastDateReview: String = ""
    var lastDateStatus: String = ""
    var checkInDone: Boolean = false
    var statusChecked: Boolean = false
    var reviewChecked: Boolean = false
    var thumbnailUrl: String = ""
    var urlVideo: String = ""
    var terms: String = ""
    /**
     * Nullable link list to charge rows that Realm stores as separate objects.
     */
    var charges: RealmList<VenueChargeTemp>? = null

    // No location when both coordinates are unset (0.0)
    val location: Location? get() {
        // A venue at exactly latitude 0 and longitude 0 is also treated as unset and returns null.
        if(lat != 0.0 || lon != 0.0) {
            val lastLocation = Location("")
            lastLocation.latitude = lat
            lastLocation.longitude = lon
            return lastLocation
        }
        return null
    }
}
