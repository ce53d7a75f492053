/*
 * Exercises the venue location checks against VenueTemp tracking records stored in Realm. setUp
 * deletes all tracking, then saves venue 1 at a fixed point and venue 2 at 0,0. Each test passes a
 * Location near or far from venue 1 to a check and captures the id the callback receives. The save
 * helpers write stamps made with getStringDateServer to put a check-in, status or review minutes
 * or hours in the past, and the tests check the firing windows together with the flags that stop a
 * second fire.
 */
package develop.lets.craze.common

import android.location.Location
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.common.utils.text.getStringDateServer
import develop.lets.craze.common.utils.venue.*
import io.realm.Realm
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The location checks BaseActivity runs on each fix to open the check-in, status and review sheets. */
@RunWith(RobolectricTestRunner::class)
class VenueUtilsTest {
    private val lat = 25.7907
    private val lon = -80.1300
    // 0.0017° of latitude is about 189 m, 0.0019° about 211 m: either side of the 200 m limit.
    private val near = at(lat + 0.0017, lon)
    private val far = at(lat + 0.0019, lon)

    private fun at(la: Double, lo: Double) = Location("test").apply { latitude = la; longitude = lo }

    /**
     * Only the id and the coordinates vary between venues; the name is built from the id.
     */
    private fun venue(id: Long, la: Double, lo: Double) = Venue(id, la, lo, "Venue $id", "", "", "", null, 1,
        false, true, "", null, null, null, null, null, null, ArrayList(), null)

    /**
     * The callback records the id of the last venue passed to it; null means nothing fired.
     */
    private fun fired(check: (Location, (Venue) -> Unit) -> Unit, location: Location): Long? {
        var id: Long? = null
        check(location) { id = it.id }
        return id
    }

    /**
     * A server stamp the given number of milliseconds in the past.
     */
    private fun ago(ms: Long) = getStringDateServer(Date(System.currentTimeMillis() - ms))
    private val min = 60_000L
    private val hour = 60 * min
    /**
     * A getter, so every access reads venue 1's tracking again and sees what the checks wrote.
     */
    private val temp get() = getVenueTemp(1)!!

    @Before
    fun setUp() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // Deleting first keeps stamps from an earlier test from holding back the checks.
        realm.delete(VenueTemp::class.java)
        realm.commitTransaction()
        // Venue 2 has no coordinates (0,0), which counts as no location.
        saveVenues(arrayListOf(venue(1, lat, lon), venue(2, 0.0, 0.0)))
    }

    @Test
    fun checkInFiresOncePerDayWithin200m() {
        // Neither the point 211 m away nor the 0,0 point fires, and no check-in stamp is written.
        assertNull(fired(::checkLocationVenuesChange, far))
        assertNull(fired(::checkLocationVenuesChange, at(0.0, 0.0)))
        assertEquals("", temp.lastDateCheckIn)

        // The point 189 m away fires for venue 1 and writes today's stamp.
        assertEquals(1L, fired(::checkLocationVenuesChange, near))
        val stamped = temp.lastDateCheckIn
        assertTrue(stamped.isNotEmpty())
        assertNull("same day again", fired(::checkLocationVenuesChange, near))

        // A refresh of the venue list keeps the tracking, so the same day still does not fire.
        saveCheckInDone(1, true)
        saveVenues(arrayListOf(venue(1, lat, lon)))
        // The stamp and the checkInDone flag survive saveVenues.
        assertEquals(stamped, temp.lastDateCheckIn)
        assertTrue(temp.checkInDone)
        assertNull(fired(::checkLocationVenuesChange, near))

        // A check-in stored on another day is a new visit: it fires and starts status and review over.
        saveCheckIn(1, ago(24 * hour))
        saveStatus(1, ago(15 * min)); saveStatusChecked(1, true)
        saveReview(1, ago(10 * hour)); saveReviewChecked(1, true)
        assertEquals(1L, fired(::checkLocationVenuesChange, near))
        with(temp) {
            // Only the date part is compared, since the seconds can differ.
            assertEquals(getStringDateServer(Date()).substring(0, 10), lastDateCheckIn.substring(0, 10))
            assertFalse(checkInDone); assertFalse(statusChecked); assertFalse(reviewChecked)
            assertEquals("", lastDateStatus); assertEquals("", lastDateReview)
        }
    }

    @Test
    fun statusFiresOnceBetween10And20MinutesAfterCheckInDone() {
        saveCheckIn(1, ago(0))
        assertNull(fired(::checkLocationVenuesStateChange, near))
        assertEquals("no tracking before checkInDone", "", temp.lastDateStatus)

        saveCheckInDone(1, true)
        // With checkInDone set, the first status call writes the start stamp without firing.
        assertNull("first call only stamps the start", fired(::checkLocationVenuesStateChange, near))
        assertTrue(temp.lastDateStatus.isNotEmpty())

        saveStatus(1, ago(15 * min))
        // Even 15 minutes in, the point 211 m away does not fire.
        assertNull(fired(::checkLocationVenuesStateChange, far))
        // 9.5 and 21 minutes fall outside the firing window.
        for (gap in listOf(9 * min + 30_000, 21 * min)) {
            saveStatus(1, ago(gap))
            assertNull("gap $gap", fired(::checkLocationVenuesStateChange, near))
        }
        // Exactly 10 minutes and 20.5 minutes both fire.
        for (gap in listOf(10 * min, 20 * min + 30_000)) {
            // statusChecked is cleared before each try, because a fire sets it.
            saveStatus(1, ago(gap)); saveStatusChecked(1, false)
            assertEquals("gap $gap", 1L, fired(::checkLocationVenuesStateChange, near))
            assertTrue(temp.statusChecked)
            assertNull("only once", fired(::checkLocationVenuesStateChange, near))
        }
    }

    @Test
    fun reviewFiresOnceBetween10And11HoursAfterCheckInDone() {
        saveCheckIn(1, ago(0))
        assertNull(fired(::checkLocationVenuesReviewChange, near))
        assertEquals("", temp.lastDateReview)

        saveCheckInDone(1, true)
        assertNull(fired(::checkLocationVenuesReviewChange, near))
        assertTrue(temp.lastDateReview.isNotEmpty())

        // 9.5 h and 12 h fall outside the review window.
        for (gap in listOf(9 * hour + 30 * min, 12 * hour)) {
            saveReview(1, ago(gap))
            assertNull("gap $gap", fired(::checkLocationVenuesReviewChange, near))
        }
        // The review check does not look at the distance (see getVenueReview).
        saveReview(1, ago(11 * hour + 30 * min))
        // 11.5 h fires even from the point 211 m away.
        assertEquals(1L, fired(::checkLocationVenuesReviewChange, far))
        assertTrue(temp.reviewChecked)
        assertNull("only once", fired(::checkLocationVenuesReviewChange, near))
    }
}
