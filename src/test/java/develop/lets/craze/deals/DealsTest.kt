/*
 * UI tests of the deals tab against the stub backend and the test card entry. They cover listing
 * four deals with prices and running countdowns, likes, claiming a free deal, paying by card,
 * entering a raffle, a sold-out deal and the terms sheet. Each test goes through deals(), which
 * opens home signed in or out, may change backend data, taps the burn button and waits for exactly
 * four rows. CardEntry.testCard controls what card entry returns, and noCard clears it after every
 * test. Assertions read the requests, likes, charges and reservations held in the backend store.
 */
package develop.lets.craze.deals

import android.os.Looper
import com.google.gson.JsonObject
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.common.utils.bottomSheet.terms.BottomSheetTerms
import develop.lets.craze.Ui.dialogTexts
import develop.lets.craze.deals.Session.home
import develop.lets.craze.deals.Session.sheet
import develop.lets.craze.Ui.string
import develop.lets.craze.Ui.texts
import develop.lets.craze.modules.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sqip.Card
import sqip.CardDetails
import sqip.CardEntry
import stubs.backend.Backend
import java.time.Duration

/** The deals screen of the home shell. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {

    @After
    fun noCard() {
        CardEntry.testCard = null
    }

    /** Home, then the deals tab; [beforeList] runs on the backend's data before the deals are asked for. */
    private fun deals(user: Boolean, beforeList: () -> Unit = {}): Pair<HomeActivity, RecyclerView> {
        val home = home(user)
        // Runs before the deals are requested, so the listing reflects the changed data.
        beforeList()
        home.findViewById<ImageButton>(R.id.btnBurn).performClick()
        // Set inside the poll once the list view exists.
        lateinit var rv: RecyclerView
        // Any count other than four fails the test after ten seconds.
        assertTrue("deals listed", AppRun.idle(10000) {
            home.findViewById<RecyclerView>(R.id.rvDeals)?.also { rv = it }?.adapter?.itemCount == 4
        })
        return home to rv
    }

    private fun card(rv: RecyclerView, title: String) = Session.row(rv, title)

    /** Once the list is back, the countdown of its cards runs on with the clock. */
    private fun countdownRuns(home: HomeActivity, rv: RecyclerView) {
        // Four rows again mark the end of the reload after a sign-in or after the receipt closes.
        assertTrue("deals listed again", AppRun.idle(8000) { rv.adapter?.itemCount == 4 })
        val shown = card(rv, "VIP entry").findViewById<TextView>(R.id.txtTimer).text.toString()
        Ui.settle(home, 2000)
        // A string comparison, which holds while the timer fields keep the same zero-padded width.
        assertTrue(card(rv, "VIP entry").findViewById<TextView>(R.id.txtTimer).text.toString() < shown)
    }

    private fun heart(card: android.view.View) =
        shadowOf(card.findViewById<ImageButton>(R.id.btnLike).drawable).createdFromResId

    @Test
    fun dealsListedWithPriceAndCountdown() {
        val (home, rv) = deals(false)
        val vip = card(rv, "VIP entry")
        assertEquals("$25.00", vip.findViewById<TextView>(R.id.txtPrice).text.toString())
        val timer = vip.findViewById<TextView>(R.id.txtTimer)
        val shown = timer.text.toString()
        // The timer must be visible and show 70 or 71 hours.
        assertTrue(shown, timer.isShown && Regex("7[01]:\\d\\d:\\d\\d").matches(shown))
        // Advancing the main looper by three seconds makes the countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(timer.text.toString() < shown)
        assertEquals(string(R.string.free), card(rv, "Free welcome drink").findViewById<TextView>(R.id.txtPrice).text.toString())
        // A signed-out listing uses the no-login search path.
        assertTrue(Backend.store().requests.contains("GET _search/deals/filter/with-genie/no-login"))
        // Signing in while the deals show empties and reloads them, as the clock goes on
        Ui.signIn(home, "mike@craze.test")
        Ui.settle(home)
        countdownRuns(home, rv)
        // After sign-in, the listing path ends in mike instead of no-login.
        assertTrue(Backend.store().requests.contains("GET _search/deals/filter/with-genie/mike"))
    }

    @Test
    fun loggedOutUserAskedToLogInToLikeOrPay() {
        val (home, rv) = deals(false)
        card(rv, "VIP entry").findViewById<ImageButton>(R.id.btnLike).performClick()
        AppRun.idle(500)
        // The dialog texts double as the failure message.
        assertTrue(dialogTexts().toString(), Session.youMustLogIn in dialogTexts())
        Ui.shownDialog(Session.youMustLogIn)!!.dismiss()
        card(rv, "VIP entry").findViewById<TextView>(R.id.txtBuy).performClick()
        assertTrue(AppRun.idle(5000) { sheet(home, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
        sheet(home, BottomSheetResumeDealTicketBoard::class.java)!!.requireView().findViewById<TextView>(R.id.btnPayWithCard).performClick()
        AppRun.idle(500)
        assertTrue(Session.youMustLogIn in dialogTexts())
        val s = Backend.store()
        // The store still holds one like and no charge after both signed-out taps.
        assertEquals(listOf(1, 0), listOf(s.dealLikes.size, s.charges.size))
    }

    @Test
    fun likeAndUnlikeReachBackend() {
        val (_, rv) = deals(true)
        val likes = Backend.store().dealLikes
        // VIP entry starts liked and Free welcome drink does not.
        assertEquals(R.drawable.ic_like_full, heart(card(rv, "VIP entry")))
        assertEquals(R.drawable.ic_like_flat, heart(card(rv, "Free welcome drink")))
        card(rv, "Free welcome drink").findViewById<ImageButton>(R.id.btnLike).performClick()
        // Liking adds a like record for deal 301; the heart turns full and a saved dialog shows.
        assertTrue(AppRun.idle(3000) { likes.any { it["dealId"].asLong == 301L } })
        assertEquals(R.drawable.ic_like_full, heart(card(rv, "Free welcome drink")))
        assertTrue(string(R.string.this_deal_has_been_saved) in dialogTexts())
        card(rv, "VIP entry").findViewById<ImageButton>(R.id.btnLike).performClick()
        // Unliking VIP entry removes the like record for deal 302.
        assertTrue(AppRun.idle(3000) { likes.none { it["dealId"].asLong == 302L } })
        assertEquals(R.drawable.ic_like_flat, heart(card(rv, "VIP entry")))
    }

    @Test
    fun freeDealClaimedShowsReceipt() {
        val (home, rv) = deals(true)
        card(rv, "Free welcome drink").findViewById<TextView>(R.id.txtBuy).performClick()
        assertTrue(AppRun.idle(5000) { sheet(home, BottomSheetResumeDealTicketBoard::class.java) != null })
        val sheetView = sheet(home, BottomSheetResumeDealTicketBoard::class.java)!!.requireView()
        // A free deal totals $0.00.
        assertEquals("$0.00", sheetView.findViewById<TextView>(R.id.txtTotal).text.toString())
        sheetView.findViewById<TextView>(R.id.btnPayWithCard).performClick()
        assertTrue(AppRun.idle(8000) { sheet(home, BottomSheetResumeTransaction::class.java)?.view != null })
        val receipt = sheet(home, BottomSheetResumeTransaction::class.java)!!.requireView()
        assertTrue(string(R.string.you_are_all_set) in texts(receipt))
        val s = Backend.store()
        val r = s.reservations.last()
        // The reservation is of type DEAL for entity 301 and user 2.
        assertEquals(listOf("DEAL", "301", 2L), listOf(r["entityType"].asString, r["entityId"].asString, r["userId"].asLong))
        // The confirmation number is the transaction id of the last charge, so a free claim also
        // records a charge.
        assertEquals(s.charges.last()["transaction"].asJsonObject["id"].asString,
            receipt.findViewById<TextView>(R.id.txtConfirmationNumber).text.toString())
        // Closing the receipt reloads the deals while the clock goes on
        receipt.findViewById<android.view.View>(R.id.btnClose).performClick()
        Ui.settle(home)
        countdownRuns(home, rv)
    }

    @Test
    fun paidDealChargedOnlyWithCard() {
        val (home, rv) = deals(true)
        val s = Backend.store()
        fun pay() {
            card(rv, "VIP entry").findViewById<TextView>(R.id.txtBuy).performClick()
            assertTrue(AppRun.idle(5000) { sheet(home, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
            val v = sheet(home, BottomSheetResumeDealTicketBoard::class.java)!!.requireView()
            fun amount(id: Int) = v.findViewById<TextView>(id).text.toString().removePrefix("$").toDouble()
            // Subtotal 25.00; tax 7% = 1.75; fee 2.9% + 0.30 = 1.025; total 25 × 1.099 + 0.30 =
            // 27.775, where 1.099 is 1 + 0.07 + 0.029. The tolerance of about half a cent allows
            // for rounding of the shown amounts.
            assertEquals(25.0, amount(R.id.txtSubTotal), 0.001)
            assertEquals(1.75, amount(R.id.txtTaxes), 0.001)
            assertEquals(25 * 0.029 + 0.30, amount(R.id.txtProcessingFee), 0.0051)
            assertEquals(25 * 1.099 + 0.30, amount(R.id.txtTotal), 0.0051)
            v.findViewById<TextView>(R.id.btnPayWithCard).performClick()
        }
        // Without a test card, paying records neither a charge nor a reservation for deal 302.
        pay()
        AppRun.idle(2000)
        assertTrue(s.charges.isEmpty() && s.reservations.none { it["entityId"]?.asString == "302" })

        sheet(home, BottomSheetResumeDealTicketBoard::class.java)!!.dismiss()
        // A card whose nonce is empty brings the card-not-read dialog and still no charge.
        CardEntry.testCard = CardDetails("", Card("4242"))
        pay()
        assertTrue(AppRun.idle(5000) { "The card was not read" in dialogTexts() })
        assertTrue(s.charges.isEmpty() && s.reservations.none { it["entityId"]?.asString == "302" })

        sheet(home, BottomSheetResumeDealTicketBoard::class.java)!!.dismiss()
        CardEntry.testCard = CardDetails("nonce-ok", Card("4242"))
        pay()
        assertTrue(AppRun.idle(8000) { sheet(home, BottomSheetResumeTransaction::class.java)?.view != null })
        val receipt = sheet(home, BottomSheetResumeTransaction::class.java)!!.requireView()
        val total = receipt.findViewById<TextView>(R.id.txtTotal).text.toString()
        val charge = s.charges.single()
        // The charge amount is in cents: the shown total times 100.
        assertEquals(total.removePrefix("$").toDouble() * 100, charge["amount"].asDouble, 0.001)
        assertEquals(listOf("4242", "nonce-ok"), listOf(charge["cardDigits"].asString, charge["cardNonce"].asString))
        assertTrue(string(R.string.thank_you_for_your_payment) in texts(receipt))
        // Exactly one reservation for deal 302 after the successful payment.
        assertEquals(1, s.reservations.count { it["entityId"]?.asString == "302" })
    }

    @Test
    fun raffleEnteredOnlyOnce() {
        val (home, rv) = deals(true)
        fun claim() {
            card(rv, "Win a boat day").findViewById<TextView>(R.id.txtBuy).performClick()
            assertTrue(AppRun.idle(5000) { sheet(home, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
            sheet(home, BottomSheetResumeDealTicketBoard::class.java)!!.requireView().findViewById<TextView>(R.id.btnPayWithCard).performClick()
        }
        claim()
        assertTrue(AppRun.idle(8000) { sheet(home, BottomSheetResumeTransaction::class.java)?.view != null })
        sheet(home, BottomSheetResumeTransaction::class.java)!!.requireView().findViewById<android.view.View>(R.id.btnClose).performClick()
        // Closing the receipt reloads the deals; the raffle card then shows the user registered.
        assertTrue(AppRun.idle(8000) { runCatching { card(rv, "Win a boat day").findViewById<TextView>(R.id.txtRegistered).isShown }.getOrDefault(false) })
        claim()
        // A second entry brings the raffle error, and the store keeps a single reservation for
        // deal 304.
        assertTrue(AppRun.idle(8000) { string(R.string.error_raffle_request) in dialogTexts() })
        assertEquals(1, Backend.store().reservations.count { it["entityId"]?.asString == "304" })
    }

    @Test
    fun dealWithNoneLeftIsRefused() {
        // In the first listing none are left, so the brunch card hides its buy button.
        val (_, soldOut) = deals(true)
        assertFalse(card(soldOut, "Brunch for two").findViewById<TextView>(R.id.txtBuy).isShown)
        // Listed while one was left, then someone else takes it
        lateinit var last: JsonObject
        // One reservation for deal 303 is removed before the listing, so the deal shows as
        // available.
        val (home, rv) = deals(true) {
            last = Backend.store().reservations.first { it["entityId"]?.asString == "303" }
            Backend.store().reservations.remove(last)
        }
        // Putting it back after the listing means the buy tap meets a backend with none left.
        Backend.store().reservations.add(last)
        card(rv, "Brunch for two").findViewById<TextView>(R.id.txtBuy).performClick()
        assertTrue(AppRun.idle(5000) { string(R.string.this_deal_is_not_available) in dialogTexts() })
        // No payment sheet opens for the refused deal.
        assertTrue(sheet(home, BottomSheetResumeDealTicketBoard::class.java) == null)
    }

    @Test
    fun termsSheetShowsTheDealsTerms() {
        val (home, rv) = deals(false)
        // Tapping the buttons area opens the terms sheet, even when signed out.
        card(rv, "VIP entry").findViewById<android.view.View>(R.id.contentButtons).performClick()
        assertTrue(AppRun.idle(3000) { sheet(home, BottomSheetTerms::class.java)?.view != null })
        val v = sheet(home, BottomSheetTerms::class.java)!!.requireView()
        assertEquals("Non-refundable.", v.findViewById<TextView>(R.id.txtTerms).text.toString())
    }
}
