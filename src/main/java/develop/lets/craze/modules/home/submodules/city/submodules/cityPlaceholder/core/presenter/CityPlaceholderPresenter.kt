/*
 * Entry point that starts the placeholder with a city and its list position.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter

import develop.lets.craze.common.network.responses.CityResponse

interface CityPlaceholderPresenter {
    fun onCreate(
            city: CityResponse,
            position: Int
    )
}
