/*
 * Coordinates the city pager screen by wiring view callbacks, asking the interactor for cities,
 * and pushing either the list or an error state back into the view. Page changes reach
 * onPageSelected, which records the selection in the interactor and has the wireframe retitle from
 * that position. The callbacks are registered in onCreate, so the view reports no reload clicks or
 * page changes to the presenter before onCreate runs.
 */
package develop.lets.craze.modules.home.submodules.city.core.presenter

import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.components.ViewPager
import develop.lets.craze.modules.home.submodules.city.core.interactor.CityInteractor
import develop.lets.craze.modules.home.submodules.city.core.view.CityView
import develop.lets.craze.modules.home.submodules.city.wireframe.CityWireframe

class DefaultCityPresenter(
    private val view: CityView,
    private val interactor: CityInteractor,
    private val wireframe: CityWireframe
) : CityPresenter, ViewPager.OnPageChangeListener {
    override fun onCreate() {
        interactor.resetSelection()
        wireframe.updateMenu()
        view.setOnReloadClicked(::onClickReload)
        view.setPagerListener(this)
        view.initRequest()
        interactor.getCities(::onGetCities, ::onErrorGetCities)
        // The title starts at position 0 before any cities arrive, in step with the view selecting
        // the first dot once the list comes in.
        wireframe.updateTitle(interactor.getTitleByPosition(0))
        interactor.getInfos(view::showImageInfos)
    }

    // region view callback
    private fun onClickReload() {
        // Passing an empty list builds an empty adapter, so old pages disappear before the new
        // request starts.
        view.onNewCities(ArrayList())
        view.initRequest()
        interactor.getCities(::onGetCities, ::onErrorGetCities)
    }
    // endregion

    // region interactor callback
    private fun onGetCities(list: ArrayList<CityResponse>) {
        view.onNewCities(list)
    }

    private fun onErrorGetCities(resId: Int) {
        view.onErrorGettingCities()
    }
    // endregion

    // region pager callback
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * The position here is already a model index, because the view's wrapping listener maps the
     * raw pager index before calling this.
     */
    override fun onPageSelected(position: Int) {
        interactor.updatePagerSelected(position)
        wireframe.updateTitle(interactor.getTitleByPosition(position))
    }

    override fun onPageScrollStateChanged(state: Int) {}
    // endregion

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
