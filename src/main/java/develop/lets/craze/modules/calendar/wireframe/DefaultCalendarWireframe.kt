/*
 * Carries out calendar navigation for a CalendarActivity. Fragments go into the CONTAINER_ID view
 * through FragmentUtils, each under its own tag, bottom sheets are shown on the activity's
 * fragment manager, and other screens start as new activities. Fragment arguments travel in a
 * Bundle, with a PlannerData under the "data_planner" key. The wireframe is also the dismiss
 * listener given to the transaction summary sheet, and its onDismiss finishes the activity.
 */
package develop.lets.craze.modules.calendar.wireframe

import android.content.Intent
import android.os.Bundle

import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.BottomSheetResumeDealTicketBoard
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.OnResumeDealListener
import develop.lets.craze.common.utils.bottomSheet.resumeTransaction.BottomSheetResumeTransaction
import develop.lets.craze.common.utils.bottomSheet.terms.BottomSheetTerms
import develop.lets.craze.common.utils.components.FragmentUtils
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.planner.FragmentPlanner
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.reservations.ActivityReservations

import sqip.CardEntry

class DefaultCalendarWireframe(private val activity: CalendarActivity): CalendarWireframe,
    OnDismissGeneral {

    override fun close() {
        activity.finish()
    }

    override fun showCalendar(venueId: Long, partyId: Long, title: Int) {
        val calendar = FragmentPlannerCalendar()
        // Only the ids and these two flags are set, so the dates keep PlannerData's defaults,
        // unlike openSelector, which passes a start and an end date.
        var data = PlannerData()
        data.requestTaken = true
        data.partyId = partyId
        data.venueId = venueId
        data.selectRange = false
        var bundle = Bundle()
        bundle.putSerializable("data_planner", data)
        bundle.putInt("title_calendar", title)
        calendar.arguments = bundle
        // Passes false as the last argument, where openSelector and showPlanner pass true.
        FragmentUtils.showFragment(activity.supportFragmentManager, calendar, CONTAINER_ID,
            "fragment_home_calendar_planner", false)
    }

    override fun openSelector(venueId: Long, idParty: Long, dateStart: String, dateEnd: String) {
        val turns = FragmentTurns()
        var data = PlannerData()
        data.partyId = idParty
        data.venueId = venueId
        data.dateEnd = dateEnd
        data.dateStart = dateStart
        var bundle = Bundle()
        bundle.putSerializable("data_planner", data)
        turns.arguments = bundle
        FragmentUtils.showFragment(activity.supportFragmentManager, turns, CONTAINER_ID,
            "fragment_home_calendar_turns", true)
    }

    override fun openReservationSheet(ticket: TicketBoardVenue, listener: OnResumeDealListener) {
        val sheet = BottomSheetResumeDealTicketBoard(listener)
        sheet.showTerms = true
        sheet.ticketBoardVenue = ticket
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }

    override fun onPayWithCard(objectResume: Any) {
        // Started from the activity, so the card entry result comes back to the activity rather
        // than to this wireframe.
        CardEntry.startCardEntryActivity(activity)
    }

    override fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse) {
        // Nothing is shown when the charge has no transaction.
        chargeResponse.transaction?.let {
            // Passes this wireframe as the dismiss listener, so onDismiss below can finish the
            // activity.
            val sheet = BottomSheetResumeTransaction(this, it)
            // objectResume must be a TicketBoardVenue, because any other type makes this cast
            // throw ClassCastException.
            sheet.ticketBoardVenue = objectResume as TicketBoardVenue
            sheet.show(activity.supportFragmentManager, sheet.tag)
        }
    }

    override fun showCities() {
        // Finishes this activity and those below it in the task with the same affinity before Home
        // starts, so Back from Home does not return here.
        activity.finishAffinity()
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    override fun onDismiss() {
        close()
    }

    override fun showTerms(objectResume: Any) {
        var sheet = BottomSheetTerms()
        val venue = objectResume as TicketBoardVenue
        // Sets the flag on the caller's own object, because a cast does not copy it, before the
        // terms sheet receives it.
        venue.turnReservation = true
        sheet.ticketBoardVenue = venue
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }

    override fun openEditImageProfile() {
        var intent = Intent(activity, ActivityEditProfile::class.java)
        activity.startActivity(intent)
    }

    override fun openReservations() {
        var intent = Intent(activity, ActivityReservations::class.java)
        activity.startActivity(intent)
    }

    override fun openDeals() {
        var intent = Intent(activity, ActivityMyDeals::class.java)
        activity.startActivity(intent)
    }

    override fun showPlanner() {
        // Creates a new FragmentPlanner on each call and sets no arguments on it.
        FragmentUtils.showFragment(activity.supportFragmentManager, FragmentPlanner(),
            CONTAINER_ID, "fragment_home_planner", true)
    }
}
