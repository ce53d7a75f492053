package develop.lets.craze.deals

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.common.utils.enums.TypeListVenue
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
 * J35-J36: tickets, tables and promoters of Blue Lagoon Club. The app is run from the start to the venue's
 * page; TicketBoardActivity is then launched with the intent the venue page's wireframes build from the
 * happening shown there.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    @After
    fun noCard() {
        CardEntry.testCard = null
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** From the start to Blue Lagoon Club's page: its happenings as the page's fragments hold them, by name. */
    private fun happenings(): Map<String, VenueDetail> {
        val venue = Ui.openVenue(Session.home(true))
        lateinit var details: Map<String, VenueDetail>
        assertTrue(AppRun.idle(8000) {
            details = all(venue.supportFragmentManager).mapNotNull { it.arguments?.getSerializable("venue_detail_extra") as VenueDetail? }
                .associateBy { it.name }
            details.size == 2
        })
        return details
    }

    /** TicketBoardActivity as DefaultHappeningWireframe / DefaultDetailHappeningWireframe start it. */
    private fun board(detail: VenueDetail, type: TypeListVenue): TicketBoardActivity {
        val intent = Intent(AppRun.app, TicketBoardActivity::class.java)
            .putExtra("venue_extra", detail).putExtra("venue_type_list_venue", type.value)
        return (AppRun.launch(intent) as TicketBoardActivity).also { AppRun.idle(1000) }
    }

    /** Taps Buy on the only card and pays on the sheet; returns the receipt's total. */
    private fun buy(board: TicketBoardActivity, subTotal: Double): String {
        board.findViewById<View>(R.id.rvGeneric).let { Session.row(it as androidx.recyclerview.widget.RecyclerView, "Buy now") }
            .findViewById<TextView>(R.id.txtBuy).performClick()
        assertTrue(AppRun.idle(5000) { sheet(board, BottomSheetResumeDealTicketBoard::class.java)?.view != null })
        val v = sheet(board, BottomSheetResumeDealTicketBoard::class.java)!!.requireView()
        assertEquals("$%.2f".format(subTotal * 1.099 + 0.30), v.findViewById<TextView>(R.id.txtTotal).text.toString())
        v.findViewById<TextView>(R.id.btnPayWithCard).performClick()
        assertTrue(AppRun.idle(8000) { sheet(board, BottomSheetResumeTransaction::class.java)?.view != null })
        return sheet(board, BottomSheetResumeTransaction::class.java)!!.requireView().findViewById<TextView>(R.id.txtTotal).text.toString()
    }

    @Test
    fun ticketAndTableBoughtAndNoneLeftRefused() {
        val details = happenings()
        CardEntry.testCard = CardDetails("nonce-t", Card("1111"))
        val s = Backend.store()
        assertEquals("$22.28", buy(board(details.getValue("Friday Night"), TypeListVenue.TYPE_TICKETS), 20.0))
        assertEquals("$330.00", buy(board(details.getValue("Friday Night"), TypeListVenue.TYPE_BOARDS), 300.0))
        assertEquals(listOf(2228.0, 33000.0), s.charges.map { it["amount"].asDouble })
        assertEquals(listOf("TICKET 501", "BOARD 601"),
            s.reservations.takeLast(2).map { it["entityType"].asString + " " + it["entityId"].asString })

        val soldOut = board(details.getValue("Saturday Night"), TypeListVenue.TYPE_TICKETS)
        Session.row(soldOut.findViewById(R.id.rvGeneric), "Saturday pass").findViewById<TextView>(R.id.txtBuy).performClick()
        assertTrue(AppRun.idle(5000) { string(R.string.this_ticket_is_not_available) in dialogTexts() })
        assertEquals(2, s.charges.size)
    }

    private fun promoters(): TicketBoardActivity = board(happenings().getValue("Friday Night"), TypeListVenue.TYPE_PROMOTERS)

    private fun submit(board: TicketBoardActivity, name: String, email: String, phone: String, ig: String) {
        mapOf(R.id.edtName to name, R.id.edtEmail to email, R.id.edtPhone to phone, R.id.edtIG to ig)
            .forEach { (id, text) -> board.findViewById<EditText>(id).setText(text) }
        board.findViewById<View>(R.id.btnSubmit).performClick()
        AppRun.idle(2000)
    }

    @Test
    fun promoterRequestSent() {
        val board = promoters()
        submit(board, "Ana Ray", "ana@mail.test", "3055550100", "@anaray")
        val r = Backend.store().promoterRequests.single()
        assertEquals(listOf("Ana Ray", "ana@mail.test", "3055550100", "@anaray", "Blue Lagoon Club", "Friday Night"),
            listOf("name", "email", "phone", "instagram", "promoterName", "venueName").map { r[it].asString })
        assertTrue(board.isFinishing)
    }

    @Test
    fun promoterRequestWithEmptyFieldOrShortPhoneRefused() {
        val board = promoters()
        submit(board, "Ana Ray", "ana@mail.test", "3055550100", "")
        assertEquals(string(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast())
        submit(board, "Ana Ray", "ana@mail", "3055550100", "@anaray")
        assertEquals(string(R.string.insert_correct_email), ShadowToast.getTextOfLatestToast())
        submit(board, "Ana Ray", "ana@mail.test", "305555010", "@anaray")
        assertEquals(string(R.string.phone_number_should_have_more_than_ten_digits), ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.store().promoterRequests.isEmpty() && !board.isFinishing)
    }
}
