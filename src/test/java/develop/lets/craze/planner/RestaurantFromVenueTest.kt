/*
 * Books a restaurant through the planner form shown in VenueActivity's pager instead of
 * HomeActivity. It then checks the request stored by the backend and that the form stays on the
 * venue page, emptied. Restaurants ask for one people count, a single date and a time.
 */
package develop.lets.craze.planner

import android.widget.EditText
import android.widget.TextView
import develop.lets.craze.R
import develop.lets.craze.Ui
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** A restaurant booked from its venue page (the planner form in VenueActivity's pager). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RestaurantFromVenueTest {

    @Test
    fun restaurantBookedFromVenuePage() {
        val home = Ui.homeInMiami()
        val venue = Ui.openVenue(home, 1, "Sunset Grill")
        Ui.click(venue, R.id.txtBuyNow)
        // Restaurants ask for a single count of people rather than two.
        assertEquals(venue.getString(R.string.how_many_people), Ui.view<EditText>(venue, R.id.edtFirstCount).hint.toString())
        Ui.type(venue, R.id.edtFirstCount, "4")
        Ui.type(venue, R.id.edtReservationName, "Ana Reyes")
        Ui.type(venue, R.id.edtDateAndTime, "12/24/2026")
        Ui.type(venue, R.id.edtTime, "8:30 PM")
        Ui.type(venue, R.id.edtEmail, "ana@mail.test")
        Ui.type(venue, R.id.edtPhone, "5551234567")
        Ui.type(venue, R.id.edtMessage, "Window table")
        Ui.click(venue, R.id.txtNext)
        Ui.view<TextView>(venue, R.id.txtTitle, venue.getString(R.string.thank_you))

        val sent = Backend.store().planners.last()
        assertEquals("Restaurants", sent.get("category").asString)
        // The time goes last in the comments, after the message, prefixed with "time: ".
        assertEquals("Ana Reyes, ana@mail.test, 5551234567, Window table, time: 8:30 PM", sent.get("comments").asString)
        // The single count fills the first slot and the second is 0, so the total is 4.
        assertEquals("4 Mens, 0 Women, 4 Total", sent.get("people").asString)
        assertEquals("Sunset Grill", sent.get("venue").asString)
        // The one date is sent as both the start and the end.
        assertEquals(listOf("12/24/2026", "12/24/2026"), listOf(sent.get("datesFrom").asString, sent.get("datesTo").asString))
        // Booked from the venue page, closing the thanks stays there with the form emptied
        Ui.click(venue, R.id.btnAccept)
        assertEquals("", Ui.view<EditText>(venue, R.id.edtReservationName).text.toString())
    }
}
