/*
 * Data side of the placeholder: it stores a city and position, returns display fields through a
 * callback and reports readiness. It also saves the city and signals the top-shown event.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor

import develop.lets.craze.common.network.responses.CityResponse

interface CityPlaceholderInteractor {
    fun getData(action: (
            title: String,
            imageUrl: String,
            description: String
    ) -> Unit)

    fun isReady(): Boolean

    fun setArguments(cityResponse: CityResponse, position: Int)

    fun saveCityTemp()

    fun registerTopShown()
}
