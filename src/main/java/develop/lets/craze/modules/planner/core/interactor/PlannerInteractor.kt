/*
 * Holds the planner data operations. The two fetch methods return nothing and deliver their
 * results through the listener given to setListener.
 */
package develop.lets.craze.modules.planner.core.interactor

import develop.lets.craze.common.network.responses.CityResponse

interface PlannerInteractor {

    fun setListener(listener: PlannerInteractorListener)

    fun showCategories(idParty: Long): Boolean

    fun isCitySelected(): Boolean

    fun saveCityTemp(cityResponse: CityResponse)

    fun getImageBg(): String

    fun getCategories()

    fun getCities()

    fun onDestroy()
}
