/*
 * Pages through happening details, one FragmentDetailHappening per VenueDetail. Fragments are
 * created ahead of time in addItems, and getItem and getCount read only that fragment list. The
 * list passed to the constructor is not read by the shown methods.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening

class PagerDetailHappeningAdapter(
    private val list: ArrayList<VenueDetail>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * The page count comes from this list; it only grows.
     */
    private var fragments: ArrayList<FragmentDetailHappening> = arrayListOf()

    override fun getItem(position: Int): FragmentDetailHappening {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Items are appended, not replaced, so calling this twice with the same list doubles the
     * pages.
     */
    fun addItems(items: ArrayList<VenueDetail>) {
        items.forEach {
            val frHappening = FragmentDetailHappening()
            // Each page receives its detail under "venue_detail_extra".
            frHappening.arguments = Bundle().apply { putSerializable("venue_detail_extra", it) }
            fragments.add(frHappening)
        }
        // The pager refreshes only after all new pages are added.
        notifyDataSetChanged()
    }

}
