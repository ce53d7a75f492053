/*
 * Checks the home shell with and without a chosen city: the bottom-bar buttons, the deals list,
 * the chats page, the right-hand side menu, and the unread-chat badge fed from the Firebase
 * Realtime Database. Ui.home opens home with no city and no user, so city-dependent buttons must
 * first ask for a city.
 */
package develop.lets.craze.home

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home shell's bottom bar, side menu and chat badge. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    @Test
    fun withoutCityMapDealsAndPlannerAskForOneThenDealsAndChatsOpen() {
        val home = Ui.home()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("fragment_cities"))
        // Map, deals and planner must each ask for a city. The dialog is dismissed before the next
        // tap so that dialogTitle reads the new one.
        for (button in listOf(R.id.btnMap, R.id.btnBurn, R.id.btnCalendar)) {
            home.findViewById<View>(button).performClick()
            assertEquals(AppRun.app.getString(R.string.select_a_city), Ui.dialogTitle())
            Ui.dialog().dismiss()
        }
        // With Miami chosen the deals open; going on to the chats empties them while their countdowns run
        Ui.openPage(home, FragmentCityPlaceholder::class.java, "Miami")
        home.findViewById<View>(R.id.btnBurn).performClick()
        // The deals load asynchronously, so the wait ends only once the adapter holds Miami's four
        // deals.
        assertTrue(AppRun.idle(10000) { home.findViewById<RecyclerView>(R.id.rvDeals)?.adapter?.itemCount == 4 })
        home.findViewById<View>(R.id.btnChat).performClick()
        // Settles the fragment transaction before the conversations fragment is looked up by its
        // tag.
        Ui.settle(home)
        assertNotNull(home.supportFragmentManager.findFragmentByTag("fragment_home_conversations"))
        home.findViewById<View>(R.id.btnMenu).performClick()
        val drawer = home.findViewById<DrawerLayout>(R.id.homeDrawer)
        Ui.settle(home)
        // The menu drawer opens from the right edge, hence Gravity.RIGHT.
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT))
    }

    @Test
    fun chatBadgeShowsUnreadAsNinetyNinePlusAndHidesAtZero() {
        // Sara, on the other side of Mike's chat, has sent him 120 messages he has not read.
        val messages = FirebaseDatabase.getInstance("https://app-db.example/").reference
            .child("usersConversation").child("conversation_sara-craze-test_mike-craze-test_1700000000000")
            .child("messages")
        // The conversation gets 120 unread messages, more than the 99 the badge can show, so after
        // sign-in it must read "99+".
        messages.setValue((1..120).associate {
            "m$it" to mapOf("id" to "m$it", "is_read" to false, "content" to "hi", "type" to "text",
                "sender_email" to "sara-craze-test", "name" to "Sara", "date" to "")
        })
        try {
            val home = Ui.home()
            val count = home.findViewById<TextView>(R.id.txtCount)
            // Before sign-in there is no user and so no chat, and the badge stays gone.
            assertEquals(View.GONE, count.visibility)
            Ui.signIn(home, "mike@craze.test", "secret123")
            assertTrue(AppRun.idle(5000) { count.visibility == View.VISIBLE && count.text.toString() == "99+" })
            // Signed out there is no user and no chat: the count is 0 and the badge hides.
            Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.txtSignOut)
            Ui.dialog().findViewById<View>(R.id.btnAccept).performClick()
            assertTrue(AppRun.idle(5000) { count.visibility == View.GONE })
        } finally {
            // Clears the conversation in finally so the unread messages never leak into other
            // tests.
            messages.setValue(null)
        }
    }
}
