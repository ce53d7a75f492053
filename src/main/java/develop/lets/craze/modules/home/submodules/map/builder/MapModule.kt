/*
 * Supplies the map screen's view, interactor, wireframe and presenter to Dagger, built around the
 * FragmentMap passed to the constructor. The view and the wireframe wrap that fragment. The
 * interactor takes preferences, the API service and a Realm from the app component, and the
 * presenter is assembled from the other three. Each binding is map-scoped, so within one component
 * the presenter receives the same view and wireframe instances that are injected elsewhere.
 */
package develop.lets.craze.modules.home.submodules.map.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.map.core.interactor.DefaultMapInteractor
import develop.lets.craze.modules.home.submodules.map.core.interactor.MapInteractor
import develop.lets.craze.modules.home.submodules.map.core.presenter.DefaultMapPresenter
import develop.lets.craze.modules.home.submodules.map.core.presenter.MapPresenter
import develop.lets.craze.modules.home.submodules.map.core.view.DefaultMapView
import develop.lets.craze.modules.home.submodules.map.core.view.MapView
import develop.lets.craze.modules.home.submodules.map.wireframe.DefaultMapWireframe
import develop.lets.craze.modules.home.submodules.map.wireframe.MapWireframe

import io.realm.Realm

@Module
class MapModule constructor(private val fragmentMap: FragmentMap) {

    @MapScope
    @Provides
    fun provideView() : MapView = DefaultMapView(fragmentMap)

    @MapScope
    @Provides
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm) : MapInteractor =
            DefaultMapInteractor(prefUtils, apiService, realm)

    @MapScope
    @Provides
    fun provideWireframe() : MapWireframe = DefaultMapWireframe(fragmentMap)

    @MapScope
    @Provides
    fun providePresenter(view: MapView,
                         interactor: MapInteractor,
                         wireframe: MapWireframe) : MapPresenter = DefaultMapPresenter(view, interactor, wireframe)

}
