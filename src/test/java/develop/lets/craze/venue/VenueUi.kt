package develop.lets.craze.venue

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.venue.VenueActivity
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/** This area's test helpers: the app from its start to a party's venues, and reading what is on screen. */
object VenueUi {
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    @Suppress("UNCHECKED_CAST")
    fun <T : View> views(a: Activity, id: Int): List<T> = all(a.window.decorView).filter { it.id == id && onScreen(it) } as List<T>

    /** Texts of the views [id] on screen, in layout order. */
    fun texts(a: Activity, id: Int): List<String> = views<TextView>(a, id).map { it.text.toString() }

    /** Waits for a view [id] on screen (with [text], if given) and returns it. */
    fun <T : View> view(a: Activity, id: Int, text: String? = null, ms: Long = 8000): T {
        var found: T? = null
        AppRun.idle(ms) { found = views<T>(a, id).firstOrNull { text == null || (it as TextView).text.toString() == text }; found != null }
        return found ?: error("no ${a.resources.getResourceEntryName(id)} ${text ?: ""} on ${a.javaClass.simpleName}")
    }

    /** Clicks a view, then draws a second of frames so that pagers end their smooth scroll. */
    fun click(a: Activity, id: Int, text: String? = null) {
        view<View>(a, id, text).performClick()
        val root = a.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
        AppRun.idle(300)
    }

    fun string(id: Int, vararg args: Any): String = AppRun.app.getString(id, *args)

    /** A fresh backend, the app from its start to Miami's parties, logged in as [user] if given. */
    fun home(user: String? = null, password: String = "secret123"): HomeActivity {
        Backend.start()
        Backend.reset()
        AppRun.start()
        val home = AppRun.follow(HomeActivity::class.java)
        view<View>(home, R.id.txtTitle, "Miami")
        click(home, R.id.contentClickable)
        if (user != null) {
            click(home, R.id.btnMenu)
            fun find(id: Int) = all(home.window.decorView).first { it.id == id }
            find(R.id.txtLogin).performClick()
            (find(R.id.edtUsername) as EditText).setText(user)
            (find(R.id.edtPassword) as EditText).setText(password)
            find(R.id.btnLogin).performClick()
            check(AppRun.idle(8000) { PrefUtils(home).getUserData() != null }) { "login failed" }
        }
        return home
    }

    /** The venues of the party shown [right] arrows to the right of the first. */
    fun category(home: HomeActivity, right: Int): CategoryActivity {
        repeat(right) { click(home, R.id.iconRight) }
        click(home, R.id.contentClickable)
        return AppRun.follow(CategoryActivity::class.java)
    }

    /** From the party [right] arrows along, "More information" of its first venue. */
    fun venue(home: HomeActivity, right: Int = 0): VenueActivity {
        click(category(home, right), R.id.txtMoreInformation)
        return AppRun.follow(VenueActivity::class.java).also { AppRun.idle(1500) }
    }
}
