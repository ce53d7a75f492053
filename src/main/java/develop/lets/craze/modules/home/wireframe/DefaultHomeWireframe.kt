/*
 * Drives navigation for the home activity. Section screens and planner steps are built as new
 * fragments and passed to FragmentUtils.showFragment with the shared container and a fixed tag,
 * while reservations, purchased deals and profile editing start their own activities. Map, parties
 * and deals are shown with addToBackStack false; cities, planner, chats and the three planner
 * steps pass true. The planner steps receive a PlannerData serialized under the same
 * "data_planner" key, carrying progressively more fields: the party id, then venues, then start
 * and end dates.
 */
package develop.lets.craze.modules.home.wireframe

import android.content.Intent
import android.os.Bundle

import develop.lets.craze.R
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.components.FragmentUtils
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.FragmentCity
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.planner.FragmentPlanner
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.reservations.ActivityReservations

// View that hosts the home screen fragments
const val CONTAINER_ID = R.id.container

/**
 * The activity is used both for its supportFragmentManager and as the Context of every Intent, so
 * each call needs it to still be alive.
 */
class DefaultHomeWireframe(
        private val homeActivity: HomeActivity
) : HomeWireframe {

    /**
     * Map, parties and deals pass addToBackStack false, unlike the other fragment screens here,
     * which add an entry to the back stack.
     */
    override fun showMap() {
        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = FragmentMap(),
                containerId = CONTAINER_ID,
                tag = "fragment_map",
                addToBackStack = false)
    }

    /**
     * A new FragmentCity is created on every call; the tag passed along is the only per-screen
     * identifier.
     */
    override fun showCities() {
        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = FragmentCity(),
                containerId = CONTAINER_ID,
                tag = "fragment_cities",
                addToBackStack = true)
    }

    override fun showParties() {
        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = FragmentParties(),
                containerId = CONTAINER_ID,
                tag = "fragment_parties",
                addToBackStack = false)
    }

    override fun showDeals() {
        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = FragmentDeals(),
                containerId = CONTAINER_ID,
                tag = "fragment_deals",
                addToBackStack = false)
    }

    override fun showPlanner() {
        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = FragmentPlanner(),
                containerId = CONTAINER_ID,
                tag = "fragment_home_planner",
                addToBackStack = true)
    }

    override fun showChats() {
        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = FragmentConversations(),
                containerId = CONTAINER_ID,
                tag = "fragment_home_conversations",
                addToBackStack = true)
    }

    /**
     * The open calls start separate activities and put no extras in the Intent.
     */
    override fun openReservations() {
        val intent = Intent(homeActivity, ActivityReservations::class.java)
        homeActivity.startActivity(intent)
    }

    override fun openDeals() {
        val intent = Intent(homeActivity, ActivityMyDeals::class.java)
        homeActivity.startActivity(intent)
    }

    override fun openEditProfile() {
        val intent = Intent(homeActivity, ActivityEditProfile::class.java)
        homeActivity.startActivity(intent)
    }

    override fun showCategoryPlanner(partyId: Long) {
        val fragment = FragmentCategoryPlanner()
        // Only partyId is set here; the other PlannerData fields keep whatever defaults
        // PlannerData gives them.
        val plannerData = PlannerData().apply { this.partyId = partyId }
        val bundle = Bundle().apply { putSerializable("data_planner", plannerData) }
        // Arguments are attached before the fragment is handed to showFragment, because Android
        // rejects setArguments once a fragment is added and its state saved.
        fragment.arguments = bundle

        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = fragment,
                containerId = CONTAINER_ID,
                tag = "fragment_home_category_planner",
                addToBackStack = true)
    }

    /**
     * Uses the same "data_planner" key as the category step, so the receiving fragment reads a
     * single PlannerData that now also carries the venue list.
     */
    override fun showCalendarPlanner(partyId: Long, venues: ArrayList<Venue>) {
        val fragment = FragmentPlannerCalendar()
        val plannerData = PlannerData().apply {
            this.partyId = partyId
            this.venues = venues
        }

        val bundle = Bundle().apply { putSerializable("data_planner", plannerData) }
        fragment.arguments = bundle

        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = fragment,
                containerId = CONTAINER_ID,
                tag = "fragment_home_calendar_planner",
                addToBackStack = true)
    }

    /**
     * dateStart and dateEnd are passed through as plain strings, with no parsing or format check
     * here.
     */
    override fun showFormPlanner(partyId: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String) {
        val fragment = FragmentFormPlanner()
        val plannerData = PlannerData().apply {
            this.partyId = partyId
            this.venues = venues
            this.dateStart = dateStart
            this.dateEnd = dateEnd
        }

        val bundle = Bundle().apply {
            putSerializable("data_planner", plannerData)
            // Only this method sets from_category_planner, and it always sets it to true.
            putBoolean("from_category_planner", true)
        }

        fragment.arguments = bundle

        FragmentUtils.showFragment(
                fm = homeActivity.supportFragmentManager,
                fragment = fragment,
                containerId = CONTAINER_ID,
                tag = "fragment_home_form_planner",
                addToBackStack = true)
    }
}
