/*
 * Wires the happening screen's view, interactor, wireframe and presenter. The view and wireframe
 * wrap the fragment given to the module's constructor. The interactor gets preferences, the API
 * service and Realm from the parent graph. The presenter receives the other three. Because every
 * provider is in HappeningScope, one component yields a single instance of each, so the fragment
 * and presenter share the same view.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening
import develop.lets.craze.modules.venue.submodules.happening.core.interactor.DefaultHappeningInteractor
import develop.lets.craze.modules.venue.submodules.happening.core.interactor.HappeningInteractor
import develop.lets.craze.modules.venue.submodules.happening.core.presenter.DefaultHappeningPresenter
import develop.lets.craze.modules.venue.submodules.happening.core.presenter.HappeningPresenter
import develop.lets.craze.modules.venue.submodules.happening.core.view.DefaultHappeningView
import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView
import develop.lets.craze.modules.venue.submodules.happening.wireframe.DefaultHappeningWireframe
import develop.lets.craze.modules.venue.submodules.happening.wireframe.HappeningWireframe

import io.realm.Realm

@Module
class HappeningModule(private val fragmentHappening: FragmentHappening) {

    /**
     * The view gets the fragment, so it can build the layout FragmentHappening returns.
     */
    @Provides
    @HappeningScope
    fun provideView(): HappeningView = DefaultHappeningView(fragmentHappening)

    @Provides
    @HappeningScope
    fun provideInteractor(
        prefUtils: PrefUtils,
        apiService: ApiService,
        realm: Realm
    ): HappeningInteractor = DefaultHappeningInteractor(prefUtils, apiService, realm)

    /**
     * The wireframe also gets the fragment; navigation needs its context and activity.
     */
    @Provides
    @HappeningScope
    fun provideWireframe(): HappeningWireframe = DefaultHappeningWireframe(fragmentHappening)

    /**
     * The presenter is built from the scoped instances above, not new copies.
     */
    @Provides
    @HappeningScope
    fun providePresenter(
        view: HappeningView,
        interactor: HappeningInteractor,
        wireframe: HappeningWireframe
    ): HappeningPresenter = DefaultHappeningPresenter(view, interactor, wireframe)

}
