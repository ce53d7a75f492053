/*
 * Tests the check-in, status and review bottom sheets against the venues stored in Realm after a
 * visit to the map. nearVenues signs in, opens Miami's parties, visits the map until VenueTemp
 * rows exist and returns to the parties page; every test starts from there. Location is faked by
 * advancing the main looper and simulating a GPS fix through the shadow LocationManager, and each
 * sheet is driven by clicks on its dialog views followed by short idles. Results are read from the
 * store's checkIns, statuses and reviews lists and, for check-in, from the venue's checkInDone
 * flag.
 */
package develop.lets.craze.city

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.models.Party
import develop.lets.craze.Ui
import develop.lets.craze.city.CityRun.await
import develop.lets.craze.city.CityRun.find
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.common.utils.bottomSheet.checkIn.BottomSheetCheckIn
import develop.lets.craze.common.utils.bottomSheet.reviews.BottomSheetCreateReview
import develop.lets.craze.common.utils.bottomSheet.status.BottomSheetCreateStatus
import develop.lets.craze.common.utils.rating.CustomRatingBar
import develop.lets.craze.deals.Session
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.time.Duration

/** The check-in, status and review sheets. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    /**
     * Clearing VenueTemp means the count check in nearVenues only sees venues stored during this
     * test.
     */
    @Before
    fun setUp() = AppRun.reset(VenueTemp::class.java, Party::class.java)

    /** Signed in, Miami chosen, and the map visited, which stores the venues of the first party (Nightclubs). */
    private fun nearVenues(home: HomeActivity) {
        Ui.signIn(home, "mike@craze.test")
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        home.await<FragmentParties>()
        home.findViewById<View>(R.id.btnMap).performClick()
        home.await<FragmentMap>()
        // The map visit must store at least one venue within 5 s, or the test fails here.
        assertTrue(AppRun.idle(5000) { Realm.getDefaultInstance().where(VenueTemp::class.java).count() > 0 })
        home.findViewById<View>(R.id.btnHome).performClick()
        home.await<FragmentParties>()
    }

    /**
     * requireDialog throws if the sheet has no dialog yet; the 300 ms idle lets the click's effect
     * run.
     */
    private fun DialogFragment.click(id: Int) {
        requireDialog().findViewById<View>(id).performClick()
        AppRun.idle(300)
    }

    @Test
    fun locationNearVenueOpensCheckIn() {
        val home = Ui.home()
        // The controller is taken before sign-in so the lifecycle can be driven afterwards.
        val controller = AppRun.controller(home)
        nearVenues(home)
        // The app goes to the background and comes back
        controller.pause().stop().restart().resume()
        AppRun.idle(500)

        // 1 km away nothing opens; 50 m from Blue Lagoon Club (25.7907, -80.1300) the check-in sheet does
        fix(home, 25.8000)
        assertFalse(AppRun.idle(1000) { home.find<BottomSheetCheckIn>() != null })
        // 25.7911 is 0.0004 degrees north of the venue's 25.7907, about 44 m.
        fix(home, 25.7911)
        // Its result is ignored; the next line fails with a message if no sheet appeared.
        AppRun.idle(5000) { home.find<BottomSheetCheckIn>() != null }
        val sheet = home.find<BottomSheetCheckIn>() ?: error("no check-in sheet")
        assertEquals(101L, sheet.venue!!.id)

        // Counting first lets the wait below look only for a new check-in.
        val before = Backend.store().checkIns.size
        sheet.click(R.id.btnAccept)
        assertTrue(AppRun.idle(5000) { Backend.store().checkIns.size > before && home.find<BottomSheetCheckIn>() == null })
        val checkIn = Backend.store().checkIns.last()
        assertEquals(101L, checkIn.get("venueId").asLong)
        // userId 2 is the signed-in user's id in the store.
        assertEquals(2L, checkIn.get("userId").asLong)
        assertTrue(Realm.getDefaultInstance().where(VenueTemp::class.java).equalTo("id", 101L).findFirst()!!.checkInDone)
        // Once a day: the same place again opens nothing
        fix(home, 25.7912)
        assertFalse(AppRun.idle(1000) { home.find<BottomSheetCheckIn>() != null })
    }

    /** Eleven seconds on (the service asks for a fix every ten), the phone reports one at [lat], -80.13. */
    private fun fix(home: Activity, lat: Double) {
        // Idling 11 s lets the next ten-second location request come due before the fix is
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = -80.1300; accuracy = 5f
            // The fix carries the current wall and elapsed-realtime times rather than zero.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(home.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
    }

    @Test
    fun statusNeedsAChoice() {
        val home = Ui.home()
        nearVenues(home)
        home.findViewById<View>(R.id.btnStatus).performClick()
        val sheet = home.await<BottomSheetCreateStatus>()
        val before = Backend.store().statuses.size
        sheet.click(R.id.btnAccept)
        // With no option chosen, the sheet shows this toast and stays added.
        assertEquals(home.getString(R.string.you_should_select_an_option), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)

        // txtSecondRateValue is the second option.
        sheet.click(R.id.txtSecondRateValue)
        sheet.click(R.id.btnAccept)
        // Checks the count rose instead of reading last() at once, since the send finishes later.
        assertTrue(AppRun.idle(5000) { Backend.store().statuses.size > before })
        // A nightclub's second choice is "burn"
        assertEquals("fire", Backend.store().statuses.last().get("status").asString)
    }

    @Test
    fun checkInSheetClosesWhenTheSystemMakesTheScreenAgain() {
        val home = Ui.home()
        nearVenues(home)
        Ui.menuPanel(home, R.id.contentMyDeals).performClick()
        val deals = AppRun.follow(ActivityMyDeals::class.java)
        // Home is paused and stopped so ActivityMyDeals is the front screen when the fix arrives.
        AppRun.controller(home).pause().stop()
        fix(deals, 25.7911)
        assertTrue(AppRun.idle(5000) { Session.sheet(deals, BottomSheetCheckIn::class.java) != null })
        // AppRun.darkMode returns the recreated activity, on which the check-in sheet must not
        // come back.
        val again = AppRun.darkMode(deals)
        AppRun.idle(500)
        assertEquals(null, Session.sheet(again, BottomSheetCheckIn::class.java))
    }

    @Test
    fun reviewNeedsStars() {
        val home = Ui.home()
        nearVenues(home)
        home.findViewById<View>(R.id.btnReview).performClick()
        val sheet = home.await<BottomSheetCreateReview>()
        val before = Backend.store().reviews.size
        sheet.requireDialog().findViewById<EditText>(R.id.edtComment).setText("Loud and fun")
        sheet.click(R.id.btnAccept)
        assertEquals(home.getString(R.string.you_should_rate), ShadowToast.getTextOfLatestToast())
        // Without a rating nothing is sent, even with a comment.
        assertEquals(before, Backend.store().reviews.size)

        // A tap on the fourth star
        val stars = sheet.requireDialog().findViewById<CustomRatingBar>(R.id.ratingBar)
        // 70% of the bar's width, a point the test expects to give four stars.
        val x = stars.width * 0.7f
        // Down then up at the same point makes a tap; both events have times 0.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5f, 0))
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        sheet.click(R.id.btnAccept)
        assertTrue(AppRun.idle(5000) { Backend.store().reviews.size > before })
        val review = Backend.store().reviews.last()
        // The stars chosen and the comment typed earlier both reach the stored review.
        assertEquals(4, review.get("rating").asInt)
        assertEquals("Loud and fun", review.get("comment").asString)
    }
}
