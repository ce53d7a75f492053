/*
 * Builds one FragmentPartiesPlaceHolder per pager page and passes it the party id and its list
 * index as arguments. The pager position is first turned into a list index by the inherited
 * mapPagerPositionToModelPosition. The page count is virtualCount, also inherited.
 */
package develop.lets.craze.modules.home.submodules.parties.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.utils.tabs.PagerGenericAdapter
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder

class PagePartiesAdapter(
    private val list: ArrayList<Party>,
    fragmentManager: FragmentManager
) : PagerGenericAdapter(list.size, fragmentManager) {

    override fun getItem(position: Int): BaseFragment {
        val modelPosition = mapPagerPositionToModelPosition(position)

        val f = FragmentPartiesPlaceHolder()
        val bundle = Bundle()
        // id is nullable, and when it is null only "party_position_extra" is set, so the receiving
        // fragment has to handle a missing "party_extra".
        list[modelPosition].id?.let {
            bundle.putLong("party_extra", it)
        }
        bundle.putInt("party_position_extra", modelPosition)

        f.arguments = bundle

        return f
    }

    override fun getCount(): Int = virtualCount
}
