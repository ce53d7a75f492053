/*
 * Walks the planner request flow on HomeActivity for nightclubs, hotels and boat parties, step by
 * step: category, then venue or "does not matter", then dates, then a form with counts and contact
 * details. Each test ends by reading the last planner request in the backend store. It checks how
 * the app joined the form into the request's fields, such as the comma-joined comments and the
 * counted people text. One test also feeds the form invalid input, one field at a time, to check
 * each refusal message and that nothing is sent. Dates are built relative to the current month, so
 * they always lie ahead.
 */
package develop.lets.craze.planner

import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.modules.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The planner request from HomeActivity's planner button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlannerRequestTest {

    /**
     * Adds one month first, then replaces the day. On the 31st of a month, the added month may
     * clamp to a shorter month's end, but setting the day afterwards still gives, for
     * nextMonth(10), the 10th of next month.
     */
    private fun nextMonth(day: Int): Calendar = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, day) }
    /**
     * Uses the same MM/dd/yyyy form the backend receives in datesFrom and datesTo.
     */
    private fun slash(c: Calendar) = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.time)

    /** Types Ana's contact into the form, taps Next and waits for the thanks. */
    private fun sendAsAna(home: HomeActivity) {
        Ui.type(home, R.id.edtReservationName, "Ana Reyes")
        Ui.type(home, R.id.edtEmail, "ana@mail.test")
        Ui.type(home, R.id.edtPhone, "5551234567")
        Ui.click(home, R.id.txtNext)
        // The thanks title showing confirms the request was sent before the caller reads the
        // store.
        Ui.view<TextView>(home, R.id.txtTitle, home.getString(R.string.thank_you))
    }

    @Test
    fun wholeRequestReachesPlannersAndThanks() {
        val home = Ui.homeInMiami()
        // Opens the planner from the home screen's calendar button.
        Ui.click(home, R.id.btnCalendar)
        Ui.clickRow(home, R.id.txtNameCategory, "Nightclubs")
        Ui.click(home, R.id.txtNext)
        Ui.clickRow(home, R.id.txtNameCategory, "Blue Lagoon Club")
        Ui.click(home, R.id.txtNext)
        Ui.pickDay(home, nextMonth(10))
        // Two picks make a range, from the 10th to the 12th of next month.
        Ui.pickDay(home, nextMonth(12))
        Ui.click(home, R.id.txtNext)

        Ui.click(home, R.id.txtKindOfTable)
        // The kind-of-table options show in their own window, so every root is searched and the
        // visible list is taken; its first row is clicked.
        Ui.roots(home).flatMap { Ui.all(it) }.filterIsInstance<ListView>().first { Ui.onScreen(it) }.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        // Lets the selection apply before the form is typed into.
        Ui.settle(home)
        sendAsAna(home)

        val sent = Backend.store().planners.last()
        // The comments join the phone, email, name, the empty people-list field and the first
        // table option, in that order; the empty field leaves the ", ," gap.
        assertEquals("5551234567, ana@mail.test, Ana Reyes, , My own table", sent.get("comments").asString)
        assertEquals(slash(nextMonth(10)), sent.get("datesFrom").asString)
        assertEquals(slash(nextMonth(12)), sent.get("datesTo").asString)
        assertEquals("Blue Lagoon Club", sent.get("venue").asString)
        // Closing the thanks goes back to the planner's first step
        Ui.click(home, R.id.btnAccept)
        Ui.view<TextView>(home, R.id.txtTitleMsg, home.getString(R.string.what_are_you_looking_for))

        // A hotel asks for children first and adults last, and names each count so
        Ui.clickRow(home, R.id.txtNameCategory, "Hotels")
        Ui.click(home, R.id.txtNext)
        // "Does not matter" skips the venue choice; a single day is then picked.
        Ui.click(home, R.id.txtDoesNotMatter)
        Ui.pickDay(home, nextMonth(14))
        Ui.click(home, R.id.txtNext)
        // In this category the first count field asks for children.
        assertEquals(home.getString(R.string.how_many_children), Ui.view<EditText>(home, R.id.edtFirstCount).hint.toString())
        Ui.type(home, R.id.edtFirstCount, "2")
        Ui.type(home, R.id.edtLastCount, "3")
        sendAsAna(home)
        // The people text sums the two counts: 2 children plus 3 adults gives 5 Total.
        assertEquals(listOf("Hotels", "2 Children, 3 Adults, 5 Total"), Backend.store().planners.last().let { listOf(it.get("category").asString, it.get("people").asString) })
    }

    @Test
    fun cityFirstThenFormChecksBeforeSending() {
        // Ui.home() starts with no city chosen, unlike homeInMiami.
        val home = Ui.home()
        Ui.signIn(home, "sara")
        // With no city chosen yet, the planner (from the menu) asks for one first
        Ui.click(home, R.id.contentPlanner)
        Ui.view<TextView>(home, R.id.txtTitleMsg, home.getString(R.string.where_would_you_like_to_go))
        Ui.clickRow(home, R.id.txtTitle, "Miami")
        Ui.click(home, R.id.txtNext)
        // Boat parties have no venue step: straight to the dates
        Ui.clickRow(home, R.id.txtNameCategory, "Boat Parties")
        Ui.click(home, R.id.txtNext)
        Ui.pickDay(home, nextMonth(3))
        Ui.pickDay(home, nextMonth(4))
        Ui.click(home, R.id.txtNext)

        // The number of requests sent so far; every refusal below must leave it unchanged.
        val before = Backend.store().planners.size
        // Taps Next, expects the dialog with the given message, and dismisses it so the next
        // attempt can start.
        fun refused(message: Int) {
            Ui.click(home, R.id.txtNext)
            Ui.view<TextView>(home, R.id.txtDescription, home.getString(message))
            Ui.click(home, R.id.btnAccept)
        }
        // An empty count and then a zero count are both refused with the people-count message.
        refused(R.string.you_must_enter_a_number_of_people)
        Ui.type(home, R.id.edtFirstCount, "0")
        refused(R.string.you_must_enter_a_number_of_people)
        Ui.type(home, R.id.edtFirstCount, "2")
        Ui.type(home, R.id.edtLastCount, "3")
        // Once the counts pass, the contact fields are checked next.
        refused(R.string.fill_all_fields)
        Ui.type(home, R.id.edtReservationName, "Ana Reyes")
        Ui.type(home, R.id.edtEmail, "ana@mail")
        Ui.type(home, R.id.edtPhone, "555123")
        // With both the email and the phone wrong, the email message comes first.
        refused(R.string.insert_correct_email)
        Ui.type(home, R.id.edtEmail, "ana@mail.test")
        // The six-digit phone is refused; the ten-digit one typed below passes.
        refused(R.string.phone_number_should_have_more_than_ten_digits)
        assertEquals(before, Backend.store().planners.size)

        Ui.type(home, R.id.edtPhone, "5551234567")
        Ui.click(home, R.id.txtNext)
        Ui.view<TextView>(home, R.id.txtTitle, home.getString(R.string.thank_you))
        val sent = Backend.store().planners.last()
        assertEquals("Boat Parties", sent.get("category").asString)
        // For boat parties the counts are labeled Women, then Men: 2 plus 3 gives 5 Total.
        assertEquals("2 Women, 3 Men, 5 Total", sent.get("people").asString)
        // Boat parties skip the venue step, so the venue is sent as "It does not matter".
        assertEquals("It does not matter", sent.get("venue").asString)
        // Here the comments start with the name, the reverse of the nightclub order.
        assertEquals("Ana Reyes, ana@mail.test, 5551234567", sent.get("comments").asString)
    }

    @Test
    fun nightclubNeedsVenueOrDoesNotMatterAndKindOfTableFirst() {
        val home = Ui.homeInMiami()
        Ui.click(home, R.id.btnCalendar)
        Ui.clickRow(home, R.id.txtNameCategory, "Nightclubs")
        Ui.click(home, R.id.txtNext)
        // Next needs a venue; "does not matter" goes on and drops the one picked
        Ui.click(home, R.id.txtNext)
        Ui.clickRow(home, R.id.txtNameCategory, "Blue Lagoon Club")
        Ui.click(home, R.id.txtDoesNotMatter)
        // Only one day is picked, and it becomes datesTo, as checked below.
        Ui.pickDay(home, nextMonth(20))
        Ui.click(home, R.id.txtNext)

        // Fields stay off until a kind of table is chosen; from the planner, joining a promoter is offered
        assertEquals(false, Ui.view<EditText>(home, R.id.edtEmail).isEnabled)
        Ui.click(home, R.id.txtKindOfTable)
        val options = Ui.roots(home).flatMap { Ui.all(it) }.filterIsInstance<ListView>().first { Ui.onScreen(it) }
        // There are three table options; index 2, the third, is the one that offers joining a
        // promoter.
        assertEquals(3, options.adapter.count)
        options.performItemClick(options.getChildAt(2), 2, 2)
        Ui.settle(home)
        // This option's form takes the name in edtName rather than edtReservationName.
        Ui.type(home, R.id.edtName, "Ana Reyes")
        Ui.type(home, R.id.edtEmail, "ana@mail.test")
        Ui.type(home, R.id.edtPhone, "5551234567")
        Ui.click(home, R.id.txtNext)
        // While the everybody field is empty, the form is refused.
        Ui.view<TextView>(home, R.id.txtDescription, home.getString(R.string.fill_all_fields))
        Ui.click(home, R.id.btnAccept)
        Ui.type(home, R.id.edtEveryBody, "Ana, Bea")
        Ui.click(home, R.id.txtNext)
        Ui.view<TextView>(home, R.id.txtTitle, home.getString(R.string.thank_you))
        val sent = Backend.store().planners.last()
        // The everybody text and the chosen option close the comments.
        assertEquals("5551234567, ana@mail.test, Ana Reyes, Ana, Bea, Join a promoter", sent.get("comments").asString)
        // Picking a venue and then "does not matter" sends no venue.
        assertEquals("It does not matter", sent.get("venue").asString)
        assertEquals(slash(nextMonth(20)), sent.get("datesTo").asString)
    }
}
