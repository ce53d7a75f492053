package develop.lets.craze

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder
import develop.lets.craze.modules.venue.VenueActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.time.Duration
import java.util.Calendar

/**
 * What a user does on the app's screens, shared by every area's tests: only views on screen (not pages of a
 * pager out of sight) count; the home screen, its side menu and the way from Miami's parties to a venue.
 */
object Ui {
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /** The activity's window and the dialogs showing over it. */
    fun roots(a: Activity): List<View> = listOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> views(a: Activity, id: Int): List<T> = roots(a).flatMap { all(it) }.filter { it.id == id && onScreen(it) } as List<T>

    /** Texts of the views [id] on screen, in layout order. */
    fun texts(a: Activity, id: Int): List<String> = views<TextView>(a, id).map { it.text.toString() }

    /** Texts of the shown TextViews below [v]. */
    fun texts(v: View?): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for a view [id] on screen (whose text is [text], if given) and returns it. */
    fun <T : View> view(a: Activity, id: Int, text: String? = null, ms: Long = 8000): T {
        var found: T? = null
        AppRun.idle(ms) {
            found = views<T>(a, id).firstOrNull { text == null || (it as TextView).text.toString() == text }
            found != null
        }
        return found ?: error("no ${a.resources.getResourceEntryName(id)} ${text ?: ""} on ${a.javaClass.simpleName}")
    }

    /** Taps the view and lets a second of animations (pagers, drawers) pass. */
    fun click(a: Activity, id: Int, text: String? = null) { view<View>(a, id, text).performClick(); settle(a) }

    /** Taps the view [id] inside [root] (a panel or a form). */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        AppRun.idle(200)
    }

    /** Runs [millis] of frames: the clock moves and the screen is drawn, which moves scrolls, pagers and drawers. */
    fun settle(a: Activity, millis: Long = 1000) {
        val root = a.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
        AppRun.idle(300)
    }

    fun type(a: Activity, id: Int, text: String) { view<EditText>(a, id).setText(text) }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** Taps the list row holding the text [text] in view [id]. */
    fun clickRow(a: Activity, id: Int, text: String) {
        // A carousel shows one card at a time: swipe it along until the card comes on screen
        for (i in 1..6) {
            val shown = views<TextView>(a, id)
            if (shown.isEmpty() || shown.any { it.text.toString() == text }) break
            var rv = shown[0] as View
            while (rv !is RecyclerView) rv = rv.parent as View
            rv.scrollBy(rv.getChildAt(0).width, 0); settle(a)
        }
        var v = view<View>(a, id, text)
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick(); settle(a)
    }

    /** Taps [day] in the calendar on screen, paging forward to its month first. */
    fun pickDay(a: Activity, day: Calendar) {
        val cal = all(a.window.decorView).first { it is MaterialCalendarView && onScreen(it) } as MaterialCalendarView
        val want = CalendarDay.from(day)
        while (cal.currentDate.month != want.month) { cal.goToNext(); settle(a) }
        val date = Class.forName("com.prolificinteractive.materialcalendarview.DayView").getMethod("getDate").apply { isAccessible = true }
        all(cal).first { it is CheckedTextView && onScreen(it) && date.invoke(it) == want }.performClick()
        settle(a)
    }

    /** A date [days] from today. */
    fun inDays(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }

    fun string(id: Int, vararg args: Any): String = AppRun.app.getString(id, *args)

    /** Waits for a toast with the text of [resId] and checks it came. */
    fun toast(resId: Int, millis: Long = 5000) {
        val text = string(resId)
        AppRun.idle(millis) { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The title shown by the latest app dialog (SimpleDialog), or null. */
    fun dialogTitle(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.txtTitle)?.text?.toString()

    /** Texts of the dialogs on screen, newest first. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { texts(it.window!!.decorView) }

    fun shownDialog(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    /** A freshly seeded backend ([beforeStart] then runs, e.g. to save a user) and the app from its launcher to HomeActivity. */
    fun home(beforeStart: () -> Unit = {}): HomeActivity {
        Backend.start()
        Backend.reset()
        beforeStart()
        AppRun.start()
        return AppRun.follow(HomeActivity::class.java).also { AppRun.idle(500) }
    }

    /** The page of [type] whose title reads [title], once the pager has made it. */
    fun page(home: HomeActivity, type: Class<out Fragment>, title: String): Fragment {
        var page: Fragment? = null
        AppRun.idle(10000) {
            page = home.supportFragmentManager.fragments.firstOrNull {
                type.isInstance(it) && it.view?.findViewById<TextView>(R.id.txtTitle)?.text?.toString() == title
            }
            page != null
        }
        return page ?: error("no page $title")
    }

    /** Taps the card of the page of [type] titled [title]. */
    fun openPage(home: HomeActivity, type: Class<out Fragment>, title: String) {
        page(home, type, title).requireView().findViewById<View>(R.id.contentClickable).performClick()
        AppRun.idle(300)
    }

    /** The app from its start to the parties of Miami, the city the seed data makes ready, once they are listed. */
    fun homeInMiami(beforeStart: () -> Unit = {}): HomeActivity {
        val home = home(beforeStart)
        openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        settle(home)
        AppRun.idle(8000) { home.supportFragmentManager.fragments.any { it is FragmentPartiesPlaceHolder } }
        return home
    }

    /** Opens the side menu with the toolbar's menu button, if closed, and returns the menu panel [panelId]. */
    fun menuPanel(home: HomeActivity, panelId: Int): View {
        if (!home.findViewById<DrawerLayout>(R.id.homeDrawer).isDrawerOpen(Gravity.RIGHT)) home.findViewById<View>(R.id.btnMenu).performClick()
        settle(home)
        return home.findViewById(panelId)
    }

    /** Signs in through the menu's sign-in panel and waits until the user is saved and the menu shows it. */
    fun signIn(home: HomeActivity, user: String, password: String = "secret123") {
        click(menuPanel(home, R.id.authLayout), R.id.txtLogin)
        val form = home.findViewById<View>(R.id.signInLayout)
        type(form, R.id.edtUsername, user)
        type(form, R.id.edtPassword, password)
        click(form, R.id.btnLogin)
        check(AppRun.idle(10000) { PrefUtils(home).getUserData() != null }) { "not signed in as $user" }
        AppRun.idle(5000) { home.findViewById<View>(R.id.authLayout).visibility == View.VISIBLE }
    }

    /** From Miami's parties, the venues of the party shown [right] arrows to the right of the first. */
    fun openCategory(home: HomeActivity, right: Int): CategoryActivity {
        repeat(right) { click(home, R.id.iconRight) }
        click(home, R.id.contentClickable)
        return AppRun.follow(CategoryActivity::class.java)
    }

    /** From Miami's parties to the page of [venue] (or of the first venue) in the party shown [right] arrows along. */
    fun openVenue(home: HomeActivity, right: Int = 0, venue: String? = null): VenueActivity {
        val category = openCategory(home, right)
        view<View>(category, R.id.txtNameVenue)
        while (venue != null && views<TextView>(category, R.id.txtNameVenue).none { it.text.toString() == venue }) click(category, R.id.iconRight)
        click(category, R.id.txtMoreInformation)
        return AppRun.follow(VenueActivity::class.java).also { AppRun.idle(1500) }
    }
}
