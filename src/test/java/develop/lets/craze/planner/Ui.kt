package develop.lets.craze.planner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.venue.VenueActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** Acting on what the screen shows: only views on screen (not pages of a pager out of sight) count. */
object Ui {
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /** The activity's window and the dialogs showing over it. */
    fun roots(a: Activity): List<View> = listOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> views(a: Activity, id: Int): List<T> = roots(a).flatMap { all(it) }.filter { it.id == id && onScreen(it) } as List<T>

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

    /** Runs a second of frames: the clock moves and the screen is drawn, which moves scrolls and drawers. */
    fun settle(a: Activity) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); a.window.decorView.draw(canvas) }
        AppRun.idle(300)
    }

    fun type(a: Activity, id: Int, text: String) { view<EditText>(a, id).setText(text) }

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

    /** The app from its start to the parties of Miami, the city the seed data makes ready. */
    fun homeInMiami(): HomeActivity {
        AppRun.start()
        val home = AppRun.follow(HomeActivity::class.java)
        view<View>(home, R.id.txtTitle, "Miami")
        click(home, R.id.contentClickable)
        return home
    }

    /** Logs in through the side menu's sign-in panel. */
    fun login(home: HomeActivity, user: String = "sara", password: String = "secret123") {
        click(home, R.id.btnMenu)
        click(home, R.id.txtLogin)
        type(home, R.id.edtUsername, user)
        type(home, R.id.edtPassword, password)
        click(home, R.id.btnLogin)
        check(AppRun.idle(8000) { PrefUtils(home).getUserData() != null }) { "login failed" }
    }

    /** From Miami's parties to the page of [venue] in the party shown [right] arrows to the right. */
    fun openVenue(home: HomeActivity, right: Int, venue: String): VenueActivity {
        repeat(right) { click(home, R.id.iconRight) }
        click(home, R.id.contentClickable)
        val category = AppRun.follow(CategoryActivity::class.java)
        view<View>(category, R.id.txtNameVenue)
        while (views<TextView>(category, R.id.txtNameVenue).none { it.text.toString() == venue }) click(category, R.id.iconRight)
        click(category, R.id.txtMoreInformation)
        return AppRun.follow(VenueActivity::class.java)
    }
}
