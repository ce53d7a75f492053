/*
 * Connects the placeholder pieces: onCreate stores the arguments in the interactor, pushes the
 * city fields into the view and wires the open button. Clicks then go through the interactor to
 * either the wireframe or a coming-soon message.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter

import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor.CityPlaceholderInteractor
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe.CityPlaceholderWireframe

class DefaultCityPlaceholderPresenter(
        private val view: CityPlaceholderView,
        private val interactor: CityPlaceholderInteractor,
        private val wireframe: CityPlaceholderWireframe
) : CityPlaceholderPresenter {

    override fun onCreate(
            city: CityResponse,
            position: Int
    ) {
        // This must come before getData, because otherwise the interactor has no city and
        // onGetData is never called.
        interactor.setArguments(city, position)
        interactor.getData(::onGetData)
        view.setOnOpenClicked(::openClicked)
        // Uses the same 0/1 mapping as registerTopShown, so positions other than 0 and 1 get no
        // tutorial.
        if(position == 0)
            view.showFirstCityTutorial()
        else if (position == 1)
            view.showSecondCityTutorial()
    }

    private fun onGetData(title: String, imageUrl: String, description: String) {
        view.setTitle(title)
        view.loadImage(imageUrl)
        view.setDescription(description)
    }

    private fun openClicked() {
        // Runs before the readiness check, so the tutorial-hide event is posted even when the city
        // shows as coming soon.
        interactor.registerTopShown()
        if(interactor.isReady()) {
            interactor.saveCityTemp()
            wireframe.showParties()
        } else view.showComingSoonCity()
    }


}
