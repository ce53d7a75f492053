/*
 * Tests the map tab for Miami. Once the parties screen shows, the map button is pressed, and the
 * test polls the SupportMapFragment's getMapAsync until a GoogleMap arrives. Markers are compared
 * as latitude/longitude pairs after a party category row is picked in the list. The tests also tap
 * a marker to get the venue dialog and its geo intent, leave the map and come back with back, and
 * revoke location permission after startup. openMap needs a home that is already started.
 */
package develop.lets.craze.city

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.common.models.Party
import develop.lets.craze.Ui
import develop.lets.craze.city.CityRun.await
import develop.lets.craze.common.utils.dialog.SimpleDialog
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The map of venues. */
@RunWith(RobolectricTestRunner::class)
class MapTest {

    /**
     * Same reset as the city tests before every test.
     */
    @Before
    fun setUp() = AppRun.reset(VenueTemp::class.java, Party::class.java)

    /** Miami chosen, then the map tab; the map as drawn. */
    private fun openMap(home: HomeActivity): GoogleMap {
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        home.await<FragmentParties>()
        // Pressed only after the parties fragment is attached, so that the map button exists.
        home.findViewById<View>(R.id.btnMap).performClick()
        home.await<FragmentMap>()
        return shownMap(home)
    }

    private fun shownMap(home: HomeActivity): GoogleMap {
        // Set inside the getMapAsync callback; the poll keeps asking until the callback has run.
        var map: GoogleMap? = null
        AppRun.idle(5000) {
            (home.supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { map = it }
            map != null
        }
        // The test fails here if no map arrived within five seconds.
        return map ?: error("no map")
    }

    /**
     * Plain pairs make the marker lists comparable by equality with the expected coordinates.
     */
    private fun markers(map: GoogleMap) = map.markers.map { it.position.latitude to it.position.longitude }

    /**
     * Clicks the row whose title matches exactly; first throws NoSuchElementException if none of
     * the laid-out rows matches.
     */
    private fun choose(home: HomeActivity, party: String) {
        val list = home.findViewById<RecyclerView>(R.id.rvCategories)
        // Only attached child rows are searched, so a category outside the laid-out rows cannot be
        // chosen here.
        AppRun.idle(5000) { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtTitle).text.toString() == party }.performClick()
    }

    @Test
    fun partyMarkersAndDirections() {
        val home = Ui.home()
        val map = openMap(home)
        // Location permissions are held at startup, so the my-location layer is on.
        assertTrue(map.isMyLocationEnabled)
        // The first party (Nightclubs) loads at once
        assertTrue(AppRun.idle(5000) { markers(map) == listOf(25.7907 to -80.13) })

        choose(home, "Restaurants")
        assertTrue(AppRun.idle(5000) { markers(map) == listOf(25.7743 to -80.1337) })
        // Nightclubs: the hidden club and Orlando's club get no marker
        choose(home, "Nightclubs")
        // Going back to Nightclubs brings back just the single club marker.
        assertTrue(AppRun.idle(5000) { markers(map) == listOf(25.7907 to -80.13) })

        // Clears the recorded starts, so the intent read below is the one the dialog button sends.
        shadowOf(AppRun.app).clearNextStartedActivities()
        map.performMarkerClick(map.markers[0])
        // A short idle lets the marker dialog show.
        AppRun.idle(300)
        val dialog = ShadowDialog.getLatestDialog() as SimpleDialog
        assertEquals("Blue Lagoon Club", dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
        // In this dialog the cancel button is the one that sends the directions intent.
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The geo URI repeats the coordinates as the query and puts the venue name in upper case
        // inside parentheses.
        assertEquals("geo:25.7907,-80.13?q=25.7907,-80.13(BLUE LAGOON CLUB)", intent.data.toString())
    }

    @Test
    fun mapShowsAgainWhenBackReturnsToIt() {
        val home = Ui.home()
        openMap(home)
        Ui.click(home, R.id.btnCalendar)
        @Suppress("DEPRECATION") home.onBackPressed()
        Ui.settle(home)
        // The map is fetched again after going back instead of reusing the earlier GoogleMap
        // object.
        val map = shownMap(home)
        choose(home, "Restaurants")
        assertTrue(AppRun.idle(5000) { markers(map) == listOf(25.7743 to -80.1337) })
    }

    @Test
    fun withoutLocationPermission() {
        val home = Ui.home()
        // Startup needs every permission; the user takes location back afterwards
        shadowOf(AppRun.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = openMap(home)
        AppRun.idle(300)
        // Without the permissions, a toast asks to enable location and the my-location layer stays
        // off.
        assertEquals(home.getString(R.string.enable_location), ShadowToast.getTextOfLatestToast())
        assertFalse(map.isMyLocationEnabled)
    }
}
