package develop.lets.craze.home

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.modules.home.HomeActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.time.Duration

/** What a user does on the home screen and its side menu, for the home area's tests. */
object HomeSteps {

    /** Starts the app from its launcher, on a freshly seeded backend, and follows it to HomeActivity. */
    fun open(): HomeActivity {
        Backend.start()
        Backend.reset()
        AppRun.start()
        return AppRun.follow(HomeActivity::class.java).also { AppRun.idle(500) }
    }

    /** Opens the side menu with the toolbar's menu button and returns the menu panel [panelId]. */
    fun panel(home: HomeActivity, panelId: Int): View {
        val drawer = home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.homeDrawer)
        if (!drawer.isDrawerOpen(android.view.Gravity.RIGHT)) home.findViewById<View>(R.id.btnMenu).performClick()
        settle(home)
        return home.findViewById(panelId)
    }

    fun type(panel: View, id: Int, text: String) = panel.findViewById<EditText>(id).setText(text)

    fun click(panel: View, id: Int) {
        panel.findViewById<View>(id).performClick()
        AppRun.idle(200)
    }

    /** Waits for a toast with the text of [resId] and checks it came. */
    fun toast(resId: Int, millis: Long = 5000) {
        val text = AppRun.app.getString(resId)
        AppRun.idle(millis) { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Lets the drawer's slide run as the host does: frames of [home]'s window drawn for [millis]. */
    fun settle(home: HomeActivity, millis: Long = 600) {
        val root = home.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat((millis / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }

    /** The title shown by the latest app dialog (SimpleDialog), or null. */
    fun dialogTitle(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.txtTitle)?.text?.toString()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Signs in through the menu's login panel and waits until the menu shows the user. */
    fun signIn(home: HomeActivity, login: String, password: String) {
        click(panel(home, R.id.authLayout), R.id.txtLogin)
        val signIn = home.findViewById<View>(R.id.signInLayout)
        type(signIn, R.id.edtUsername, login)
        type(signIn, R.id.edtPassword, password)
        click(signIn, R.id.btnLogin)
        AppRun.idle(8000) { home.findViewById<View>(R.id.authLayout).visibility == View.VISIBLE }
    }

    /** The first view below [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
