/*
 * Contract handed to the presenter for city data: callback-based loading of cities and info
 * images, pager position tracking, page titles, clearing stored selections and cleanup.
 */
package develop.lets.craze.modules.home.submodules.city.core.interactor

import develop.lets.craze.common.network.responses.CityResponse

interface CityInteractor {
    fun resetSelection()
    fun getCities(actionSuccess: (list: ArrayList<CityResponse>) -> Unit, actionError: (errorId: Int) -> Unit)
    fun updatePagerSelected(position: Int)
    fun getTitleByPosition(position: Int): String
    fun getInfos(actionDone: (url: String) -> Unit)
    fun onDestroy()
}
