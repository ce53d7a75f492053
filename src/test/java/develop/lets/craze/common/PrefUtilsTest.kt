/*
 * Stores a city, a token, two flags and a hidden tutorial, then calls deleteAll and checks that
 * only the city survives while everything else goes back to its default; a second round shows that
 * a cleared city stays null.
 */
package develop.lets.craze.common

import org.robolectric.RuntimeEnvironment
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.KindOfTutorial
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-out clears the preferences with deleteAll, keeping only the chosen city. */
@RunWith(RobolectricTestRunner::class)
class PrefUtilsTest {
    private val prefs = PrefUtils(RuntimeEnvironment.getApplication())

    @Test
    fun deleteAllKeepsOnlyTheCity() {
        // Stored as a response object, the city is read back as a city model with the same id,
        // name and ready state.
        prefs.setCityResponseTemp(CityResponse(7L, "info", "", 2, "Tulum", true, true))
        prefs.setToken("token-1")
        prefs.setDontAskAgain(true)
        prefs.setRequestingChat(true)
        prefs.hideTutorialByKind(KindOfTutorial.TOP_NIGHT_CLUB)

        prefs.deleteAll()
        val city = prefs.getCityTemp()!!
        assertEquals(7L, city.id); assertEquals("Tulum", city.name); assertTrue(city.isReady)
        // The token reads back as an empty string, not null, after deletion.
        assertEquals("", prefs.getToken())
        assertFalse(prefs.isDontAskAgain()); assertFalse(prefs.isRequestingChat())
        assertTrue(prefs.isTutorialActive(KindOfTutorial.TOP_NIGHT_CLUB))

        // Clearing the city first shows that deleteAll brings back no earlier city.
        prefs.setCityTemp(null)
        prefs.deleteAll()
        assertNull(prefs.getCityTemp())
    }
}
