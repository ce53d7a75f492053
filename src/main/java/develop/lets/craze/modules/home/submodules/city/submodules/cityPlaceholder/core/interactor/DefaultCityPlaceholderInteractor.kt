/*
 * Keeps the city and position set by the presenter, reads display fields and readiness from the
 * city, saves it through PrefUtils and posts tutorial-hide events on RxBus.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor

import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.KindOfTutorial

class DefaultCityPlaceholderInteractor(
        private val prefUtils: PrefUtils
): CityPlaceholderInteractor {

    /**
     * Stays null until setArguments runs. While it is null, getData calls nothing, isReady returns
     * false and saveCityTemp passes null.
     */
    private var cityResponse: CityResponse? = null
    private var position: Int = 0

    override fun setArguments(cityResponse: CityResponse, position: Int) {
        this.cityResponse = cityResponse
        this.position = position
    }

    override fun getData(action: (title: String, imageUrl: String, description: String) -> Unit) {
        cityResponse?.let {
            action(it.name, it.photoUrl, it.information)
        }
    }

    override fun saveCityTemp() {
        prefUtils.setCityResponseTemp(cityResponse)
    }

    override fun isReady() = cityResponse?.isReady ?: false

    /**
     * Position 0 posts TOP_FIRST_CITY and position 1 posts TOP_SECOND_CITY. Any other position
     * posts nothing, for example position 2.
     */
    override fun registerTopShown() {
        if(position == 0)
            RxBus.post(EventHideTutorial(KindOfTutorial.TOP_FIRST_CITY))
        if(position == 1)
            RxBus.post(EventHideTutorial(KindOfTutorial.TOP_SECOND_CITY))
    }


}
