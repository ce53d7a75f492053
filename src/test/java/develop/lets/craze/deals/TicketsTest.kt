/*
 * Follows a signed-in user from home through a venue's happening to the ticket board, then
 * exercises table purchases and the promoter guest-list form against the stub backend. board()
 * opens a venue a given number of arrows along, taps Buy now and one of the bottom buttons by its
 * label, and returns the TicketBoardActivity that starts. tapBuy and submit act on that board.
 * Card purchases set CardEntry.testCard, which the @After hook clears whatever the outcome. The
 * checks read the stub store's charges, reservations and promoter requests.
 */
package develop.lets.craze.deals

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.Ui.dialogTexts
import develop.lets.craze.deals.Session.sheet
import develop.lets.craze.Ui
import develop.lets.craze.Ui.string
import develop.lets.craze.modules.ticket.TicketBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import sqip.Card
import sqip.CardDetails
import sqip.CardEntry
import stubs.backend.Backend

/**
 * Tickets, tables and promoters from the start, signed in: the happening of Miami's pool party venue leads by BUY TABLE to its tables,
 * the happening of its promoters' venue by JOIN GUEST LIST to the promoter form.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    /**
     * Runs after every test, including a failed one, so a card set partway through a test never
     * reaches the next test.
     */
    @After
    fun noCard() {
        CardEntry.testCard = null
    }

    /** From the start to the happening of the venue of the party [right] arrows along, then its button [label]. */
    private fun board(right: Int, label: Int): TicketBoardActivity {
        val venue = Ui.openVenue(Session.home(true), right)
        Ui.click(venue, R.id.txtBuyNow)
        // The label string is passed uppercased, so it must match the button's text in that case.
        Ui.click(venue, R.id.txtInfoBottom, string(label).uppercase())
        // A short idle lets the board's list load before rows are looked for.
        return AppRun.follow(TicketBoardActivity::class.java).also { AppRun.idle(1000) }
    }

    /** Taps Buy on the card of [table]. */
    private fun tapBuy(board: TicketBoardActivity, table: String) =
        Session.row(board.findViewById<RecyclerView>(R.id.rvGeneric), table).findViewById<TextView>(R.id.txtBuy).performClick()

    @Test
    fun tableBookedAtItsVenueAndSoldOutTableRefused() {
        val board = board(4, R.string.buy_table_simple)
        val s = Backend.store()
        // Daybed is tried first, before any card is set, and must be answered with the
        // not-available dialog.
        tapBuy(board, "Daybed")
        assertTrue(AppRun.idle(5000) { string(R.string.this_table_is_not_available) in dialogTexts() })

        CardEntry.testCard = CardDetails("nonce-t", Card("1111"))
        tapBuy(board, "Cabana")
        assertTrue(AppRun.idle(5000) { sheet(board, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
        val v = sheet(board, BottomSheetResumeDealTicketBoard::class.java)!!.requireView()
        // The sheet total and, after payment, the receipt total are both checked against the same
        // $330.00.
        assertEquals("$330.00", v.findViewById<TextView>(R.id.txtTotal).text.toString())
        v.findViewById<TextView>(R.id.btnPayWithCard).performClick()
        assertTrue(AppRun.idle(8000) { sheet(board, BottomSheetResumeTransaction::class.java)?.view != null })
        assertEquals("$330.00", sheet(board, BottomSheetResumeTransaction::class.java)!!.requireView()
            .findViewById<TextView>(R.id.txtTotal).text.toString())
        // Charges are stored in cents, so $330.00 becomes 33000.0. Because the list holds only
        // this one charge, the refused Daybed charged nothing.
        assertEquals(listOf(33000.0), s.charges.map { it["amount"].asDouble })
        // Booked at the table's venue: reservations-custom/{user}/{venueId}
        assertEquals(listOf("BOARD", "603", "2", "107"),
            listOf("entityType", "entityId", "userId", "venueId").map { s.reservations.last()[it].asString })
    }

    @Test
    fun happeningsOwnBuyTicketLeadsToItsTickets() {
        val venue = Ui.openVenue(Session.home(true), 4)
        Ui.click(venue, R.id.txtBuyNow)
        // Looks up the BUY TABLE view as well, so the test also needs it shown beside BUY TICKET
        // on this happening.
        Ui.view<TextView>(venue, R.id.txtBuyTable)
        Ui.click(venue, R.id.txtBuyTicket)
        val board = AppRun.follow(TicketBoardActivity::class.java).also { AppRun.idle(1000) }
        // Session.row scrolls, so the pass is found wherever it sits in the list.
        tapBuy(board, "Pool day pass")
        assertTrue(AppRun.idle(5000) { sheet(board, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
    }

    /**
     * The venue five arrows along is the one whose happening offers JOIN GUEST LIST.
     */
    private fun promoters(): TicketBoardActivity = board(5, R.string.join_guest_list_simple)

    private fun submit(board: TicketBoardActivity, name: String, email: String, phone: String, ig: String) {
        // Every call rewrites all four fields, so each refused case below starts from a full form
        // with exactly one bad value.
        mapOf(R.id.edtName to name, R.id.edtEmail to email, R.id.edtPhone to phone, R.id.edtIG to ig)
            .forEach { (id, text) -> board.findViewById<EditText>(id).setText(text) }
        board.findViewById<View>(R.id.btnSubmit).performClick()
        // Gives the request and the screen time to react before the caller checks the store or the
        // latest toast.
        AppRun.idle(2000)
    }

    @Test
    fun promoterRequestSent() {
        val board = promoters()
        submit(board, "Ana Ray", "ana@mail.test", "3055550100", "@anaray")
        // single() also asserts that the form sent exactly one request.
        val r = Backend.store().promoterRequests.single()
        // promoterName and venueName are never typed into the form; they come from the board the
        // form was opened on.
        assertEquals(listOf("Ana Ray", "ana@mail.test", "3055550100", "@anaray", "Guest List Crew", "Saturday Guest List"),
            listOf("name", "email", "phone", "instagram", "promoterName", "venueName").map { r[it].asString })
        // A sent request finishes the board.
        assertTrue(board.isFinishing)
    }

    @Test
    fun promoterRequestWithEmptyFieldOrShortPhoneRefused() {
        val board = promoters()
        // An empty Instagram field is refused with fill_all_fields.
        submit(board, "Ana Ray", "ana@mail.test", "3055550100", "")
        assertEquals(string(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast())
        // An address with no domain suffix after the @ fails the email check.
        submit(board, "Ana Ray", "ana@mail", "3055550100", "@anaray")
        assertEquals(string(R.string.insert_correct_email), ShadowToast.getTextOfLatestToast())
        // Nine digits are refused, while the ten digits of the sent request pass.
        submit(board, "Ana Ray", "ana@mail.test", "305555010", "@anaray")
        assertEquals(string(R.string.phone_number_should_have_more_than_ten_digits), ShadowToast.getTextOfLatestToast())
        // None of the three attempts reached the store, and the board stays open.
        assertTrue(Backend.store().promoterRequests.isEmpty() && !board.isFinishing)
    }
}
