/*
 * Keeps a local Realm copy of venues and drives a per-venue check-in, status and review cycle from
 * device locations. saveVenues writes server venues as VenueTemp rows but keeps each row's
 * tracking dates and flags, and getVenues and getVenuesTemp read the rows back. The checkLocation
 * functions walk the stored venues and hand the first one that qualifies to a callback. A check-in
 * near a venue resets the cycle. Once checkInDone is set, the status and review checks first
 * record a start date, then each fires once when the elapsed minutes or hours enter its window.
 * Each tracking field is written by its own small save function in a separate transaction.
 */
package develop.lets.craze.common.utils.venue

import android.location.Location

import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueChargeData
import develop.lets.craze.common.models.VenueChargeTemp
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.common.utils.location.getDistanceInMeters
import develop.lets.craze.common.utils.text.getDateCompleteFromString
import develop.lets.craze.common.utils.text.getDateFromString
import develop.lets.craze.common.utils.text.getStringDateHuman
import develop.lets.craze.common.utils.text.getStringDateServer
import develop.lets.craze.common.utils.constants.MAX_DISTANCE_IN_METERS
import develop.lets.craze.common.utils.constants.MILLISECONDS_UNIT
import develop.lets.craze.common.utils.constants.MINUTES_UNIT
import develop.lets.craze.common.utils.constants.MIN_MINUTES_STATUS
import develop.lets.craze.common.utils.constants.MAX_MINUTES_STATUS
import develop.lets.craze.common.utils.constants.MIN_HOURS_REVIEW
import develop.lets.craze.common.utils.constants.MAX_HOURS_REVIEW

import io.realm.Realm
import io.realm.RealmList

import java.util.Date

// SAVE VENUES [START]

fun saveVenues(venues: ArrayList<Venue>) {
    // All venues are written in one transaction, which saveVenue relies on because Realm writes
    // such as copyToRealmOrUpdate must run inside a write transaction; use closes the instance
    // even if a write throws.
    Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            venues.forEach {
                saveVenue(it, realm)
            }
        }
    }
}

/**
 * Builds a fresh VenueTemp from the server venue. If a row with the same id exists, it carries
 * over that row's check-in, status and review dates, flags and media URLs, so refreshing venue
 * data does not restart a cycle in progress.
 */
private fun saveVenue(venue: Venue, realm: Realm) {
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", venue.id).findFirst()
    val venueToSave = VenueTemp()
    venueToSave.id = venue.id
    venueToSave.name = venue.name
    venueToSave.lat = venue.lat
    venueToSave.lon = venue.lon
    // A null terms value is not copied, so the field keeps whatever default VenueTemp gives it.
    if (venue.terms != null) {
        venueToSave.terms = venue.terms
    }
    // Charges are always rebuilt from the incoming list, so stored charges are replaced, not
    // merged.
    venueToSave.charges = getChargeTempList(venue.charges)

    if (venueTemp != null) {
        venueToSave.lastDateCheckIn = venueTemp.lastDateCheckIn
        venueToSave.lastDateReview = venueTemp.lastDateReview
        venueToSave.lastDateStatus = venueTemp.lastDateStatus
        venueToSave.checkInDone = venueTemp.checkInDone
        venueToSave.reviewChecked = venueTemp.reviewChecked
        venueToSave.statusChecked = venueTemp.statusChecked
        venueToSave.thumbnailUrl = venueTemp.thumbnailUrl
        venueToSave.urlVideo = venueTemp.urlVideo
    }
    // An IllegalStateException from the copy is caught and dropped, so this venue is not written
    // and the loop in saveVenues goes on with the rest.
    try {
        realm.copyToRealmOrUpdate(venueToSave)
    } catch (e: IllegalStateException) {
    }
}

/**
 * Maps each charge to a new unmanaged VenueChargeTemp in the same order; an empty input gives an
 * empty RealmList.
 */
private fun getChargeTempList(charges: ArrayList<VenueChargeData>): RealmList<VenueChargeTemp> {
    val temps = RealmList<VenueChargeTemp>()
    charges.forEach {
        val charge = VenueChargeTemp()
        charge.id = it.id
        charge.title = it.title
        charge.amount = it.amount
        temps.add(charge)
    }
    return temps
}

// SAVE VENUES [END]

fun getVenuesTempCount(): Long =
    Realm.getDefaultInstance().use { it.where(VenueTemp::class.java).count() }

/**
 * Copies id, position and name out of each stored row into a plain Venue before the Realm is
 * closed, since managed objects cannot be read after their instance closes; every other
 * constructor argument gets the same fixed value used in the check functions.
 */
fun getVenues(): ArrayList<Venue> {
    val venues = ArrayList<Venue>()
    val realm = Realm.getDefaultInstance()
    val temps = realm.where(VenueTemp::class.java).findAll()
    temps.forEach {
        venues.add(
            Venue(
                it.id,
                it.lat,
                it.lon,
                it.name,
                "",
                "",
                "",
                "",
                1,
                false,
                true,
                "",
                ArrayList(),
                ArrayList(),
                "",
                ArrayList(),
                "",
                "",
                ArrayList(),
                ""
            )
        )
    }
    realm.close()
    return venues
}

// CHECK LOCATION VENUES [START]

fun checkLocationVenuesChange(location: Location, action: (venue: Venue) -> Unit) {
    // forEach is inline, so the return inside it leaves checkLocationVenuesChange itself: at most
    // one venue reaches action per call, the first in stored order that qualifies.
    getVenuesTemp().forEach {
        val venue = getVenue(it, location)
        if (venue != null) {
            action.invoke(venue)
            return
        }
    }
}

fun checkLocationVenuesStateChange(location: Location, action: (venue: Venue) -> Unit) {
    // Same first-match loop as checkLocationVenuesChange, but using the status rule.
    getVenuesTemp().forEach {
        val venue = getVenueState(it, location)
        if (venue != null) {
            action.invoke(venue)
            return
        }
    }
}

fun checkLocationVenuesReviewChange(location: Location, action: (venue: Venue) -> Unit) {
    // Same first-match loop again, using the review rule.
    getVenuesTemp().forEach {
        val venue = getVenueReview(it, location)
        if (venue != null) {
            action.invoke(venue)
            return
        }
    }
}

/**
 * Yields a venue only when the location is within MAX_DISTANCE_IN_METERS of the stored venue
 * location and a new check-in starts; rows without a stored location never match.
 */
private fun getVenue(venueTemp: VenueTemp, location: Location): Venue? {
    val locationVenue = venueTemp.location
    if (locationVenue != null) {
        val distanceToStartPoint = getDistanceInMeters(locationVenue, location)
        val maxDistance = MAX_DISTANCE_IN_METERS.toDouble()
        if (distanceToStartPoint < maxDistance) {
            val id = venueTemp.id
            // With no check-in yet, this stamps now as the check-in date and clears the done flag
            // and both status and review dates and flags, so the status and review checks wait
            // until checkInDone is set again.
            if (venueTemp.lastDateCheckIn.isEmpty()) {
                val lastDateCheckIn = getStringDateServer(Date())
                saveCheckIn(id, lastDateCheckIn)
                saveCheckInDone(id, false)
                saveStatus(id, "")
                saveStatusChecked(id, false)
                saveReview(id, "")
                saveReviewChecked(id, false)
                return Venue(
                    id,
                    venueTemp.lat,
                    venueTemp.lon,
                    venueTemp.name,
                    "",
                    "",
                    "",
                    "",
                    1,
                    false,
                    true,
                    "",
                    ArrayList(),
                    ArrayList(),
                    "",
                    ArrayList(),
                    "",
                    "",
                    ArrayList(),
                    ""
                )
            } else {
                val lastDateCheckInPref = venueTemp.lastDateCheckIn
                val date = getStringDateHuman(Date())
                val currentDate = getDateFromString(date)
                val lastDateCheckIn = getDateFromString(lastDateCheckInPref)
                // Both the stored check-in and today's date go through getDateFromString and are
                // compared by their toString forms. A difference starts a new cycle with the same
                // resets; a match returns null, so a venue is offered once per distinct date
                // value.
                if (lastDateCheckIn.toString() != currentDate.toString()) {
                    val lastDateCheckIn = getStringDateServer(Date())
                    saveCheckIn(id, lastDateCheckIn)
                    saveCheckInDone(id, false)
                    saveStatus(id, "")
                    saveStatusChecked(id, false)
                    saveReview(id, "")
                    saveReviewChecked(id, false)
                    return Venue(
                        id,
                        venueTemp.lat,
                        venueTemp.lon,
                        venueTemp.name,
                        "",
                        "",
                        "",
                        "",
                        1,
                        false,
                        true,
                        "",
                        ArrayList(),
                        ArrayList(),
                        "",
                        ArrayList(),
                        "",
                        "",
                        ArrayList(),
                        ""
                    )
                }
            }
            return null
        }
        return null
    }
    return null
}

/**
 * The status rule needs the same distance check, plus a stored check-in date and checkInDone set
 * to true.
 */
private fun getVenueState(venueTemp: VenueTemp, location: Location): Venue? {
    val locationVenue = venueTemp.location
    if (locationVenue != null) {
        val distanceToStartPoint = getDistanceInMeters(locationVenue, location)
        val maxDistance = MAX_DISTANCE_IN_METERS.toDouble()
        if (distanceToStartPoint < maxDistance) {
            val id = venueTemp.id
            val lastDateCheckIn = venueTemp.lastDateCheckIn
            if (lastDateCheckIn.isNotEmpty() && venueTemp.checkInDone) {
                val lastDateStatus = venueTemp.lastDateStatus
                // The first pass after a check-in only records the start time and returns null, so
                // it never fires on that call.
                if (lastDateStatus.isEmpty()) {
                    val lastDateStatus = getStringDateServer(Date())
                    saveStatusChecked(id, false)
                    saveStatus(id, lastDateStatus)
                } else {
                    val lastDateStatusPref = venueTemp.lastDateStatus
                    val date = getDateCompleteFromString(lastDateStatusPref)
                    val timeReview = Date().time - date.time
                    // Elapsed milliseconds are divided by MILLISECONDS_UNIT and then by
                    // MINUTES_UNIT with integer division, so partial units are dropped.
                    val timeReviewMinutes: Long = timeReview.div(MILLISECONDS_UNIT) / MINUTES_UNIT
                    val minTime = MIN_MINUTES_STATUS.toLong()
                    val maxTime = MAX_MINUTES_STATUS.toLong()
                    // The window is inclusive at both ends. statusChecked is set before returning,
                    // so a cycle fires only once even if later locations still fall inside the
                    // window.
                    if (timeReviewMinutes in minTime..maxTime && !venueTemp.statusChecked) {
                        saveStatusChecked(id, true)
                        return Venue(
                            id,
                            venueTemp.lat,
                            venueTemp.lon,
                            venueTemp.name,
                            "",
                            "",
                            "",
                            "",
                            1,
                            false,
                            true,
                            "",
                            ArrayList(),
                            ArrayList(),
                            "",
                            ArrayList(),
                            "",
                            "",
                            ArrayList(),
                            ""
                        )
                    }
                }
            }
            return null
        }
        return null
    }
    return null
}

/**
 * The review rule mirrors the status rule but counts hours, and it only requires a stored venue
 * location; the distance to the given location is not compared here.
 */
private fun getVenueReview(venueTemp: VenueTemp, location: Location): Venue? {
    val locationVenue = venueTemp.location
    if (locationVenue != null) {
        val id = venueTemp.id
        val lastDateCheckIn = venueTemp.lastDateCheckIn
        if (lastDateCheckIn.isNotEmpty() && venueTemp.checkInDone) {
            val review = venueTemp.lastDateReview
            // The first qualifying call stores now as the review start and returns null.
            if (review.isEmpty()) {
                val lastDateReview = getStringDateServer(Date())
                saveReviewChecked(id, false)
                saveReview(id, lastDateReview)
            } else {
                val lastDateReviewPref = venueTemp.lastDateReview
                val date = getDateCompleteFromString(lastDateReviewPref)
                val timeReview = Date().time - date.time
                // Gives whole hours: 9,000,000 ms becomes 9,000 s, then 150 min, then 2 h with the
                // remainder dropped; 2 is then tested against the inclusive
                // MIN_HOURS_REVIEW..MAX_HOURS_REVIEW window.
                val timeReviewHour = timeReview.div(1000) / 60 / 60
                val minTime = MIN_HOURS_REVIEW.toLong()
                val maxTime = MAX_HOURS_REVIEW.toLong()
                if (timeReviewHour in minTime..maxTime && !venueTemp.reviewChecked) {
                    // Setting reviewChecked first makes this venue fire once per cycle; only a new
                    // check-in in getVenue clears the flag.
                    saveReviewChecked(id, true)
                    return Venue(
                        id,
                        venueTemp.lat,
                        venueTemp.lon,
                        venueTemp.name,
                        "",
                        "",
                        "",
                        "",
                        1,
                        false,
                        true,
                        "",
                        ArrayList(),
                        ArrayList(),
                        "",
                        ArrayList(),
                        "",
                        "",
                        ArrayList(),
                        ""
                    )
                }
            }
            return null
        }
        return null
    }
    return null
}

// CHECK LOCATION VENUES [END]

// VENUE TEMP UTILS [START]

fun getVenuesTemp(): ArrayList<VenueTemp> {
    // Returns the managed rows of the default Realm as a list. The check functions read their
    // fields directly, while the save functions update the same rows through their own instances.
    val temps = ArrayList<VenueTemp>()
    val realm = Realm.getDefaultInstance()
    val venuesTemp = realm.where(VenueTemp::class.java).findAll()
    venuesTemp.forEach {
        val id = it.id
        temps.add(it)
    }
    return temps
}

/**
 * Each save function opens the default instance, finds the row by id and updates one field in its
 * own transaction, and an unknown id changes nothing; a cycle reset in getVenue therefore commits
 * six separate transactions.
 */
fun saveCheckIn(id: Long, date: String) {
    val realm = Realm.getDefaultInstance()
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    if (venueTemp != null) {
        realm.beginTransaction()
        venueTemp.lastDateCheckIn = date
        realm.commitTransaction()
    }
    realm.close()
}

/**
 * An empty date clears the status start, so the next getVenueState pass records a new one.
 */
fun saveStatus(id: Long, date: String) {
    val realm = Realm.getDefaultInstance()
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    if (venueTemp != null) {
        realm.beginTransaction()
        venueTemp.lastDateStatus = date
        realm.commitTransaction()
    }
    realm.close()
}

fun saveStatusChecked(id: Long, checked: Boolean) {
    val realm = Realm.getDefaultInstance()
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    if (venueTemp != null) {
        realm.beginTransaction()
        venueTemp.statusChecked = checked
        realm.commitTransaction()
    }
    realm.close()
}

fun saveCheckInDone(id: Long, checked: Boolean) {
    val realm = Realm.getDefaultInstance()
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    if (venueTemp != null) {
        realm.beginTransaction()
        venueTemp.checkInDone = checked
        realm.commitTransaction()
    }
    realm.close()
}

fun saveReviewChecked(id: Long, checked: Boolean) {
    val realm = Realm.getDefaultInstance()
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    if (venueTemp != null) {
        realm.beginTransaction()
        venueTemp.reviewChecked = checked
        realm.commitTransaction()
    }
    realm.close()
}

/**
 * An empty date clears the review start, so the next getVenueReview pass records a new one.
 */
fun saveReview(id: Long, date: String) {
    val realm = Realm.getDefaultInstance()
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    if (venueTemp != null) {
        realm.beginTransaction()
        venueTemp.lastDateReview = date
        realm.commitTransaction()
    }
    realm.close()
}

// VENUE TEMP UTILS [END]

fun getVenueTemp(id: Long): VenueTemp? {
    val realm = Realm.getDefaultInstance()
    // The row returned is managed and tied to the default instance opened here, so it can be read
    // only while that instance stays open.
    val venueTemp = realm.where(VenueTemp::class.java).equalTo("id", id).findFirst()
    return venueTemp
}
