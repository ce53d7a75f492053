/*
 * Drives a boat-party booking through the real screens under Robolectric: the venue page's buy
 * button leads to CalendarActivity, where a day is picked, then a turn, then a card payment. The
 * calendar checks each day and turn against reservations already in the backend's seed data. The
 * test then reads the backend store to see what the app sent. The first test pays as a signed-in
 * user; the second stays signed out and is stopped at the payment step.
 */
package develop.lets.craze.planner

import android.widget.TextView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sqip.Card
import sqip.CardDetails
import sqip.CardEntry
import stubs.backend.Backend
import java.text.SimpleDateFormat
import java.util.Locale

/** A boat-party turn booked from the venue page, on CalendarActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoatPartyTurnTest {

    /**
     * Runs after each test and clears the preset card, since CardEntry.testCard is a static field
     * that would otherwise carry into the next test.
     */
    @After
    fun noCard() { CardEntry.testCard = null }

    @Test
    fun turnOnFreeDayIsPaidAndSavedWhileTakenDayIsRefused() {
        // This is the card CardEntry hands back when paying; its digits reappear in the recorded
        // charge below.
        CardEntry.testCard = CardDetails("nonce-turn", Card("4242"))
        val home = Ui.homeInMiami()
        Ui.signIn(home, "sara")
        val venue = Ui.openVenue(home, 2, "Ocean Breeze")
        Ui.click(venue, R.id.txtBuyNow)
        val calendar = AppRun.follow(CalendarActivity::class.java)

        // Every turn of the day after tomorrow is taken in the seed data: Next drops the choice and stays
        Ui.pickDay(calendar, Ui.inDays(2))
        Ui.click(calendar, R.id.txtNext)
        // Both checks show that Next refused the fully taken day: the calendar selection is
        // cleared and no FragmentTurns was added.
        assertTrue(Ui.view<MaterialCalendarView>(calendar, R.id.calendar).selectedDates.isEmpty())
        assertTrue(calendar.supportFragmentManager.fragments.none { it is FragmentTurns })

        val free = Ui.inDays(4)
        Ui.pickDay(calendar, free)
        Ui.click(calendar, R.id.txtNext)
        Ui.clickRow(calendar, R.id.txtTitle, "Night")
        Ui.click(calendar, R.id.txtNext)
        // The venue's two charges, 150 and 50
        assertEquals("$200.00", Ui.view<TextView>(calendar, R.id.txtTotal).text.toString())
        Ui.click(calendar, R.id.btnPayWithCard)
        // Waits until the thanks sheet shows, so the backend reads below see the finished charge
        // and reservation.
        Ui.view<TextView>(calendar, R.id.sheetTitle, calendar.getString(R.string.thank_you_for_your_payment), 10000)

        val charge = Backend.store().charges.last()
        // The charge is recorded in cents: the $200.00 total becomes 20000.0.
        assertEquals(20000.0, charge.get("amount").asDouble, 0.0)
        assertEquals("4242", charge.get("cardDigits").asString)
        val saved = Backend.store().reservations.last()
        assertEquals("Night", saved.get("condition").asString)
        assertEquals("BOAT PARTY", saved.get("entityType").asString)
        // Only the yyyy-MM-dd prefix is compared, so a time part after the date does not break the
        // check.
        assertTrue(saved.get("eventDate").asString.startsWith(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(free.time)))
        // The reservation belongs to the user signed in at the start of the test.
        assertEquals(3L, saved.get("userId").asLong)
    }

    @Test
    fun takenTurnsCannotBeChosenAndPayingAsksToLogIn() {
        val home = Ui.homeInMiami()
        val venue = Ui.openVenue(home, 2, "Ocean Breeze")
        Ui.click(venue, R.id.txtBuyNow)
        val calendar = AppRun.follow(CalendarActivity::class.java)
        // In three days only the morning is taken, so neither it nor the full day can be had
        Ui.pickDay(calendar, Ui.inDays(3))
        Ui.click(calendar, R.id.txtNext)
        // Waits until the turn list is drawn before reading its rows.
        Ui.view<TextView>(calendar, R.id.txtTitle, "Night")
        assertEquals(listOf("Morning", "Afternoon", "Night", "Full day"), Ui.views<TextView>(calendar, R.id.txtTitle).map { it.text.toString() })
        // Two rows are unavailable: the taken morning and the full day that contains it.
        assertEquals(2, Ui.views<TextView>(calendar, R.id.txtDate).count { it.text == calendar.getString(R.string.not_available) })
        Ui.clickRow(calendar, R.id.txtDate, calendar.getString(R.string.not_available))
        Ui.click(calendar, R.id.txtNext)
        // Picking an unavailable turn and pressing Next does not reach the payment step.
        assertTrue(Ui.views<TextView>(calendar, R.id.btnPayWithCard).isEmpty())

        // The charge count before paying, used later to prove that the refused payment recorded
        // none.
        val charges = Backend.store().charges.size
        Ui.clickRow(calendar, R.id.txtTitle, "Afternoon")
        Ui.click(calendar, R.id.txtNext)
        Ui.click(calendar, R.id.btnPayWithCard)
        // While signed out, paying shows the log-in prompt instead of charging.
        Ui.view<TextView>(calendar, R.id.txtDescription, calendar.getString(R.string.you_must_log_in))
        Ui.click(calendar, R.id.btnAccept)
        // The calendar's side menu opens on its sign-in panel
        Ui.view<TextView>(calendar, R.id.btnLogin)
        assertEquals(charges, Backend.store().charges.size)
    }
}
