/*
 * Moves the user away from the video fragment. The calendar and guests screens are opened as new
 * activities, with their ids passed as intent extras. The activity, reviews and happening targets
 * open no new screen; they only set a position on the hosting VenueActivity's presenter. Those
 * three do nothing when the fragment has no activity or its host is another activity type.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.wireframe

import android.content.Intent

import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.venue.VenueActivity
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo

/**
 * Wireframe to handle the navigation inside the video fragment
 */
class DefaultVideoWireframe(private val fragment: FragmentVideo) : VideoWireframe {

    override fun showCalendar(venueId: Long, partyId: Long) {
        // Flagged requestTaken and carrying both ids, the planner data travels under the
        // "data_planner" extra key.
        val calendarData = PlannerData().apply {
            requestTaken = true
            this.partyId = partyId
            this.venueId = venueId
        }
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        Intent(fragment.requireContext(), CalendarActivity::class.java).apply {
            putExtra("data_planner", calendarData)
            fragment.startActivity(this)
        }

    }

    override fun showActivity() {
        val activity = fragment.activity
        // Positions are 3 here, 2 for reviews and 1 for happening.
        if (activity is VenueActivity) activity.presenter.setPosition(3)
    }

    override fun showReviews() {
        val activity = fragment.activity
        if (activity is VenueActivity) activity.presenter.setPosition(2)
    }

    override fun showHappening() {
        val activity = fragment.activity
        if (activity is VenueActivity) activity.presenter.setPosition(1)
    }

    override fun openGuests(value: Long) {
        Intent(fragment.requireContext(), ActivityGuests::class.java).apply {
            // The id goes under the "venue_extra" key.
            putExtra("venue_extra", value)
            fragment.startActivity(this)
        }
    }

}
