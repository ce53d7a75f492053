/*
 * Supplies the four pages of the venue pager in this order: video, then the planner form for
 * restaurants or the happening page for any other category, then reviews, then activity. All pages
 * are created up front in init, and each gets a Bundle with the venue and the category pager
 * position. Restaurant pages also get planner data. getItem and getCount only read that prebuilt
 * list.
 */
package develop.lets.craze.modules.venue.core.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews

class PagerVenueAdapter(
        private val venue: Venue,
        private val partyId: Long,
        private val categoryPosition: Int,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Filled once in init, in page order; its size is the page count.
     */
    private var fragments = arrayListOf<BaseFragment>()

    init {
        fragments.add(getFragmentWithParams(FragmentVideo()))

        if (venue.category == CategoryType.RESTAURANTS.value) {
            fragments.add(getFragmentWithParams(FragmentFormPlanner()))
        } else {
            fragments.add(getFragmentWithParams(FragmentHappening()))
        }

        fragments.add(getFragmentWithParams(FragmentReviews()))
        fragments.add(getFragmentWithParams(FragmentActivityVenue()))
    }

    private fun getFragmentWithParams(baseFragment: BaseFragment): BaseFragment {
        val isRestaurants = venue.category == CategoryType.RESTAURANTS.value
        val isHotels = venue.category == CategoryType.HOTELS.value

        val bundle = Bundle()

        // Only restaurant venues get a PlannerData, holding the party id, the single venue and
        // empty start and end dates, along with the extra_direct_restaurant flag. This applies to
        // every page of a restaurant, not just the form.
        if (isRestaurants) {
            val planner = PlannerData()

            if (isRestaurants && !isHotels) {
                planner.selectRange = false
            }

            planner.partyId = partyId
            planner.venues = arrayListOf<Venue>().apply { add(venue) }
            planner.dateStart = ""
            planner.dateEnd = ""

            bundle.putSerializable("data_planner", planner)
            bundle.putBoolean("extra_direct_restaurant", true)
        }

        // Every page receives the category position, whatever the category.
        bundle.putInt("category_pager_position_extra", categoryPosition)

        baseFragment.arguments = bundle
        bundle.putSerializable("venue_extra", venue)

        return baseFragment
    }

    /**
     * Returns the prebuilt instance for positions 0 to 3; any other position throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): BaseFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
