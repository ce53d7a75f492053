/*
 * Supplies the city screen's view, interactor, wireframe and presenter, each under CityScope so a
 * component builds each one once. The module keeps the fragment it was created with. The view,
 * wireframe and interactor are built around that fragment, and the presenter is assembled from the
 * other three.
 */
package develop.lets.craze.modules.home.submodules.city.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.city.FragmentCity
import develop.lets.craze.modules.home.submodules.city.core.interactor.CityInteractor
import develop.lets.craze.modules.home.submodules.city.core.interactor.DefaultCityInteractor
import develop.lets.craze.modules.home.submodules.city.core.presenter.CityPresenter
import develop.lets.craze.modules.home.submodules.city.core.presenter.DefaultCityPresenter
import develop.lets.craze.modules.home.submodules.city.core.view.CityView
import develop.lets.craze.modules.home.submodules.city.core.view.DefaultCityView
import develop.lets.craze.modules.home.submodules.city.wireframe.CityWireframe
import develop.lets.craze.modules.home.submodules.city.wireframe.DefaultCityWireframe

@Module
@Suppress("unused")
class CityModule(private val fragmentCity: FragmentCity) {

    @Provides
    @CityScope
    fun provideView(): CityView {
        return DefaultCityView(fragmentCity)
    }

    @Provides
    @CityScope
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService): CityInteractor {
        // requireContext throws IllegalStateException when the fragment is not attached; injection
        // happens in onCreate, when the fragment is already attached.
        return DefaultCityInteractor(fragmentCity.requireContext(), prefUtils, apiService)
    }

    @Provides
    @CityScope
    fun provideWireframe(): CityWireframe {
        return DefaultCityWireframe(fragmentCity)
    }

    @Provides
    @CityScope
    fun providePresenter(view: CityView, interactor: CityInteractor, wireframe: CityWireframe): CityPresenter {
        return DefaultCityPresenter(view, interactor, wireframe)
    }
}
