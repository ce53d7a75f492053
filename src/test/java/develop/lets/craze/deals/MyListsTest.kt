/*
 * Drives the signed-in user's deals and reservations screens end to end under Robolectric against
 * the stub backend. Each test starts on a home screen in Miami through Session.home, opens a
 * side-menu entry, follows the activity it starts, and then reads that activity's list and bottom
 * sheets. Purchases set CardEntry.testCard before tapping Pay with card and clear it in a finally
 * block, so a failed wait cannot leave a card set for later tests. Sheets are found with
 * Session.sheet, which returns null once a sheet is gone.
 */
package develop.lets.craze.deals

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeReservation.BottomSheetResumeReservations
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.deals.Session.sheet
import develop.lets.craze.Ui.texts
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.myDeals.adapter.HolderMyDeals
import develop.lets.craze.modules.reservations.ActivityReservations
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqip.Card
import sqip.CardDetails
import sqip.CardEntry
import stubs.backend.Backend

/** The signed-in user's deals and reservations, opened from the side menu. */
@RunWith(RobolectricTestRunner::class)
class MyListsTest {

    /**
     * Returns only the children the RecyclerView has laid out, not every adapter item. That is
     * enough here because the deals list is asserted to hold one row; longer lists go through
     * Session.row, which scrolls.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    @Test
    fun myDealsListsTheLikedDeals() {
        val home = Session.home(true)
        Ui.menuPanel(home, R.id.contentMyDeals).performClick()
        val my = AppRun.follow(ActivityMyDeals::class.java)
        val rv = my.findViewById<RecyclerView>(R.id.rvReservations)
        // The list fills asynchronously, so the test polls until at least one row is attached
        // instead of reading it right after the activity starts.
        assertTrue(AppRun.idle(8000) { rv.childCount > 0 })
        // Pins the list to exactly one row, which the later single() calls rely on; a second row
        // would make them throw.
        assertEquals(listOf("VIP entry"), rows(rv).map { it.findViewById<TextView>(R.id.txtDescription).text.toString() })
        assertTrue(texts(rv).contains("$25.00"))

        // Bought from the list with a card, it is booked as a deal; closing the receipt reloads the list as the clock goes on
        CardEntry.testCard = CardDetails("nonce-ok", Card("4242"))
        // The stubbed card entry answers with the card set just above, and clearing it in finally
        // keeps it from reaching later tests even when a wait fails.
        try {
            rows(rv).single().findViewById<TextView>(R.id.txtBuy).performClick()
            assertTrue(AppRun.idle(5000) { sheet(my, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
            sheet(my, BottomSheetResumeDealTicketBoard::class.java)!!.requireView().findViewById<View>(R.id.btnPayWithCard).performClick()
            // The receipt sheet appearing is what the test waits on before it reads the backend
            // store.
            assertTrue(AppRun.idle(8000) { sheet(my, BottomSheetResumeTransaction::class.java)?.view != null })
        } finally {
            CardEntry.testCard = null
        }
        // The purchase is the newest reservation in the stub store, so last() picks it; a deal
        // bought here is stored with entity type DEAL.
        val bought = Backend.store().reservations.last()
        assertEquals(listOf("DEAL", "302"), listOf(bought["entityType"]?.asString, bought["entityId"].asString))
        sheet(my, BottomSheetResumeTransaction::class.java)!!.requireView().findViewById<View>(R.id.btnClose).performClick()
        // Closing the receipt reloads the list. Settling and then waiting for a child again means
        // the rows read next are the reloaded ones.
        Ui.settle(my)
        assertTrue(AppRun.idle(8000) { rv.childCount > 0 })

        // Left at once after a tap on Buy, the list opens nothing later and the countdowns of its rows stop
        val timers = rows(rv).mapNotNull { (rv.getChildViewHolder(it) as HolderMyDeals).timer }
        // all() on an empty list is true, so without this check the final cancellation assert
        // would pass with no timer at all.
        assertTrue(timers.isNotEmpty())
        val crashes = mutableListOf<Throwable>()
        // RxJava errors that cannot be delivered go to this handler instead of the default one,
        // which would crash the test; the collected list must stay empty.
        RxJavaPlugins.setErrorHandler { crashes += it }
        try {
            // Buy is tapped and the screen closed at once, and the activity is destroyed before
            // idling, so any answer to Buy can only arrive after the screen is gone.
            rows(rv).single().findViewById<TextView>(R.id.txtBuy).performClick()
            my.findViewById<View>(R.id.btnClose).performClick()
            AppRun.destroyFinished(my)
            AppRun.idle(2000)
        } finally {
            // Passing null restores RxJava's default error handling for other tests.
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // Nothing the late Buy answer leads to may show once the screen is closed, including the
        // not-available dialog.
        assertFalse(Ui.string(R.string.this_deal_is_not_available) in Ui.dialogTexts())
        // Reads CountDownTimer's private mCancelled flag by reflection, since the class exposes no
        // getter for it. cancel() sets the flag, so every captured timer must have been cancelled
        // when the screen went away.
        assertTrue(timers.all { CountDownTimer::class.java.getDeclaredField("mCancelled").apply { isAccessible = true }.getBoolean(it) })
    }

    @Test
    fun paymentSheetsCloseWhenTheSystemMakesTheScreenAgain() {
        val home = Session.home(true)
        Ui.menuPanel(home, R.id.contentMyDeals).performClick()
        val my = AppRun.follow(ActivityMyDeals::class.java)
        // Local helper reused on the recreated activity: it waits for the single deal row, taps
        // Buy and waits for the ticket-board sheet.
        fun buy(deals: ActivityMyDeals) {
            val rv = deals.findViewById<RecyclerView>(R.id.rvReservations)
            assertTrue(AppRun.idle(8000) { rv.childCount > 0 })
            rows(rv).single().findViewById<TextView>(R.id.txtBuy).performClick()
            assertTrue(AppRun.idle(5000) { sheet(deals, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
        }
        buy(my)
        // darkMode returns the activity built by the recreation, and later steps act on that new
        // instance.
        val again = AppRun.darkMode(my)
        AppRun.idle(500)
        // A dialog fragment brought back by the fragment manager on recreation would be found
        // here; null means the sheet was not restored.
        assertEquals(null, sheet(again, BottomSheetResumeDealTicketBoard::class.java))
        // The receipt too, once the deal is bought on the screen made again
        CardEntry.testCard = CardDetails("nonce-ok", Card("4242"))
        try {
            buy(again)
            sheet(again, BottomSheetResumeDealTicketBoard::class.java)!!.requireView().findViewById<View>(R.id.btnPayWithCard).performClick()
            assertTrue(AppRun.idle(8000) { sheet(again, BottomSheetResumeTransaction::class.java)?.view != null })
        } finally {
            CardEntry.testCard = null
        }
        val remade = AppRun.darkMode(again)
        AppRun.idle(500)
        assertEquals(null, sheet(remade, BottomSheetResumeTransaction::class.java))
    }

    @Test
    fun myReservationsListedAndRowOpensConfirmation() {
        val home = Session.home(true, "sara@craze.test")
        Ui.menuPanel(home, R.id.contentReservations).performClick()
        val my = AppRun.follow(ActivityReservations::class.java)
        val rv = my.findViewById<RecyclerView>(R.id.rvReservations)
        assertTrue(AppRun.idle(8000) { rv.childCount > 0 })
        // itemCount counts every reservation, including rows not laid out, unlike rows().
        assertEquals(5, rv.adapter!!.itemCount)
        // Session.row scrolls position by position until a row shows the text, so it also finds
        // rows below the fold.
        assertTrue("$38.80" in texts(Session.row(rv, "Saturday pass")))
        Session.row(rv, "Brunch for two").findViewById<TextView>(R.id.txtBuy).performClick()
        assertTrue(AppRun.idle(3000) { sheet(my, BottomSheetResumeReservations::class.java)?.view != null })
        val v = sheet(my, BottomSheetResumeReservations::class.java)!!.requireView()
        assertEquals("seed-tx-1401", v.findViewById<TextView>(R.id.txtConfirmationNumber).text.toString())
        assertEquals("$16.62", v.findViewById<TextView>(R.id.txtTotal).text.toString())
    }
}
