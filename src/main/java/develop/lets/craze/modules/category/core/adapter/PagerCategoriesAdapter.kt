/*
 * Feeds the category pager with one new detail fragment per requested page. Each getItem maps the
 * pager position onto an index in the venue list. It then packs the pager position, partyPosition,
 * the venue and the party id into the fragment's arguments under the keys shown. The page count
 * comes from virtualCount of the parent adapter, which receives the list size.
 */
package develop.lets.craze.modules.category.core.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.tabs.PagerGenericAdapter
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory

class PagerCategoriesAdapter(private var partyId: Long = 0L,
                             private var partyPosition: Int = 0,
                             private val list: ArrayList<Venue>,
                             fragmentManager: FragmentManager) : PagerGenericAdapter(list.size, fragmentManager) {

    override fun getCount(): Int = virtualCount

    override fun getItem(position: Int): BaseFragment {
        val modelPosition = mapPagerPositionToModelPosition(position)
        val venue = list[modelPosition]

        val categoryPagerFrag = FragmentDetailCategory()
        val bundle = Bundle()
        bundle.putInt("party_position_extra", position)
        bundle.putInt("category_pager_position_extra", partyPosition)
        bundle.putSerializable("venue_extra", venue)
        bundle.putSerializable("party_extra", partyId)
        categoryPagerFrag.arguments = bundle
        return categoryPagerFrag
    }
}
