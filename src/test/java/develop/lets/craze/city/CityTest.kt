/*
 * Robolectric tests that drive the home activity against the stub backend. They cover choosing a
 * city in the city pager, the coming-soon dialog for a city that is not ready, the error toast and
 * reload path, the city news popup, and taps on party categories that lead to CategoryActivity or
 * to an error dialog. Each test starts from AppRun.reset with the VenueTemp and Party classes,
 * opens home through the Ui helpers and polls with AppRun.idle until the asynchronous screens
 * settle. The private helpers read page titles, dialog texts and the news image straight from the
 * live views and dialogs.
 */
package develop.lets.craze.city

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.Ui
import develop.lets.craze.city.CityRun.await
import develop.lets.craze.city.CityRun.find
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.dialog.SimpleDialog
import develop.lets.craze.common.utils.dialog.SimpleDialogImage
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** Cities, the news popup and party categories. */
@RunWith(RobolectricTestRunner::class)
class CityTest {

    /**
     * Runs before every test; readyCityLeadsToItsParties reads Party rows straight from the
     * default Realm, so the stored model classes must start from AppRun's reset state.
     */
    @Before
    fun setUp() = AppRun.reset(VenueTemp::class.java, Party::class.java)

    /**
     * Reads only city pages whose view already exists, since mapNotNull drops the rest, so the set
     * holds just the pages the pager has built.
     */
    private fun titles(home: HomeActivity) = home.supportFragmentManager.fragments
        .filterIsInstance<FragmentCityPlaceholder>()
        .mapNotNull { it.view?.findViewById<TextView>(R.id.txtTitle)?.text?.toString() }.toSet()

    /**
     * Throws if there is no latest dialog or it is not a SimpleDialog, so call it only once the
     * expected dialog shows.
     */
    private fun dialogText(id: Int) = (ShadowDialog.getLatestDialog() as SimpleDialog).findViewById<TextView>(id).text.toString()

    /** The image the shown news popup loads. */
    private fun newsImage(): String? = ShadowDialog.getShownDialogs().filterIsInstance<SimpleDialogImage>().lastOrNull()
        ?.let { d -> SimpleDialogImage::class.java.getDeclaredField("image").also { it.isAccessible = true }.get(d) as String }

    @Test
    fun readyCityLeadsToItsParties() {
        val home = Ui.home()
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        // Tampa is hidden: only Miami and Orlando were paged
        assertEquals(setOf("Miami", "Orlando"), titles(home))
        // Waits up to the default ten seconds of await for the parties fragment.
        home.await<FragmentParties>()
        // By the time the parties screen shows, the chosen city is already stored in the
        // preferences.
        assertEquals("Miami", PrefUtils(home).getCityTemp()?.name)
        // The Party rows are read only after the Nightclubs page shows, so the categories have
        // been stored by then.
        Ui.page(home, FragmentPartiesPlaceHolder::class.java, "Nightclubs")
        // Visible categories of Miami (or of every city), by position; the hidden rooftops left out
        assertEquals(listOf("Nightclubs", "Restaurants", "Boat Parties", "Hotels", "Pool Parties", "Promoters", "Bars"),
            Realm.getDefaultInstance().where(Party::class.java).findAll().map { it.name })
    }

    @Test
    fun cityNotReadyOrNotLoaded() {
        val home = Ui.home()
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Orlando")
        // A city that is not ready opens the coming-soon SimpleDialog, and both its title and its
        // description are checked.
        assertEquals(home.getString(R.string.coming_soon), dialogText(R.id.txtTitle))
        assertEquals(home.getString(R.string.coming_soon_description_city), dialogText(R.id.txtDescription))
        // Choosing that city attaches no parties fragment and stores no city.
        assertNull(home.find<FragmentParties>())
        assertNull(PrefUtils(home).getCityTemp())

        // A broken answer: the error toast and the reload button; reload then brings the cities
        val broken = JsonObject().apply { addProperty("id", 9); addProperty("position", "first") }
        // Put into the stub backend's city list before the reload click, so the reload request
        // gets the broken answer.
        Backend.store().cities.add(broken)
        home.findViewById<View>(R.id.btnReload).performClick()
        // Looked up again after the click, so the poll checks the button that is in the layout
        // now.
        val reload = home.findViewById<View>(R.id.btnReload)
        // The reload button showing again marks the end of the failed request, and the error toast
        // is checked only after that.
        assertTrue(AppRun.idle(5000) { reload.visibility == View.VISIBLE })
        assertEquals(home.getString(R.string.error_request), ShadowToast.getTextOfLatestToast())
        // With the entry removed, the same button loads the cities normally on the second click.
        Backend.store().cities.remove(broken)
        reload.performClick()
        Ui.page(home, FragmentCityPlaceholder::class.java, "Miami")
    }

    @Test
    fun newsPopupForTheCity() {
        val home = Ui.home()
        // No city chosen yet: the entry without a city (the hidden one never)
        assertTrue(AppRun.idle(5000) { newsImage() != null })
        assertEquals(Backend.baseUrl() + "files/news-all.png", newsImage())
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        home.await<FragmentParties>()
        // Choosing Miami makes a newer popup with the Miami image the last one shown.
        assertTrue(AppRun.idle(5000) { newsImage()?.endsWith("news-miami.png") == true })
    }

    @Test
    fun categoryLeadsToItsVenuesOrToAnError() {
        val home = Ui.home()
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        home.await<FragmentParties>()
        val app = shadowOf(AppRun.app)
        // Clears the recorded starts, so the next started activity is the one the category tap
        // launches.
        app.clearNextStartedActivities()

        Ui.openPage(home, FragmentPartiesPlaceHolder::class.java, "Nightclubs")
        assertTrue(AppRun.idle(5000) { app.peekNextStartedActivity() != null })
        val intent = app.nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        // The category id travels in the party_extra long extra; 0 would mean the extra is
        // missing.
        assertEquals(11L, intent.getLongExtra("party_extra", 0))

        // Bars has no venue in Miami
        Ui.openPage(home, FragmentPartiesPlaceHolder::class.java, "Bars")
        // The as? cast keeps the poll returning false while a dialog of another type is the latest
        // one.
        assertTrue(AppRun.idle(5000) { (ShadowDialog.getLatestDialog() as? SimpleDialog)?.isShowing == true })
        // The error text names the category in lower case.
        assertEquals(home.getString(R.string.no_categories_error, "bars"), dialogText(R.id.txtDescription))
        // Nothing is launched for a category that has no venue.
        assertNull(app.nextStartedActivity)
    }
}
