/*
 * Creates one placeholder fragment per pager page, handing it the city at the mapped list position
 * and that position itself as arguments. The base adapter gets the list size at construction, and
 * both the position mapping and the page count come from that base.
 */
package develop.lets.craze.modules.home.submodules.city.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.tabs.PagerGenericAdapter
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder

/**
 * The list is kept by reference while the base adapter only receives list.size here, so changing
 * the list's length after construction is not passed on to the base.
 */
class PagerCityAdapter(private val list: ArrayList<CityResponse>, fragmentManager: FragmentManager)
    : PagerGenericAdapter(list.size, fragmentManager) {

    override fun getItem(position: Int): BaseFragment {
        val realPosition = mapPagerPositionToModelPosition(position)
        val fragment = FragmentCityPlaceholder()
        val bundle = Bundle()
        bundle.putSerializable("city_extra", list[realPosition])
        bundle.putInt("city_position_extra", realPosition)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return virtualCount
    }
}
