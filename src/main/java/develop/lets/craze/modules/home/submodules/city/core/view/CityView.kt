/*
 * Operations the presenter drives on the city screen: listener hookup, loading and error states,
 * new pager data, and image info display.
 */
package develop.lets.craze.modules.home.submodules.city.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.components.ViewPager

interface CityView : CoreView {
    fun setPagerListener(listener: ViewPager.OnPageChangeListener)
    fun setOnReloadClicked(action: (() -> Unit))
    fun initRequest()
    fun onNewCities(cities: ArrayList<CityResponse>)
    fun onErrorGettingCities()
    fun showImageInfos(image: String)
}
