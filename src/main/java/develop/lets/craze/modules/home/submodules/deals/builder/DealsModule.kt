/*
 * Dagger module that builds the deals screen from one FragmentDeals instance. The view and
 * wireframe both wrap that fragment, the interactor is built from shared app services, and the
 * presenter is assembled from those three. Every binding is DealsScope, so within one
 * DealsComponent each is created once and reused.
 */
package develop.lets.craze.modules.home.submodules.deals.builder

import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals
import develop.lets.craze.modules.home.submodules.deals.core.interactor.DealsInteractor
import develop.lets.craze.modules.home.submodules.deals.core.interactor.DefaultDealsInteractor
import develop.lets.craze.modules.home.submodules.deals.core.presenter.DealsPresenter
import develop.lets.craze.modules.home.submodules.deals.core.presenter.DefaultDealsPresenter
import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView
import develop.lets.craze.modules.home.submodules.deals.core.view.DefaultDealsView
import develop.lets.craze.modules.home.submodules.deals.wireframe.DealsWireframe
import develop.lets.craze.modules.home.submodules.deals.wireframe.DefaultDealsWireframe
import io.realm.Realm

/**
 * Holds the fragment passed in when the component is built; the view and wireframe providers both
 * read it.
 */
@Module
class DealsModule constructor(private val fragment: FragmentDeals) {

    @DealsScope
    @Provides
    fun provideView(): DealsView {
        return DefaultDealsView(fragment)
    }

    /**
     * PrefUtils, ApiService and Realm are not built here, so the graph must supply them, most
     * likely through MyAppComponent.
     */
    @DealsScope
    @Provides
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService,
                          realm: Realm): DealsInteractor {
        // The constructor takes its arguments in a different order than this method's parameters.
        return DefaultDealsInteractor(apiService, realm, prefUtils)
    }

    @DealsScope
    @Provides
    fun provideWireframe(): DealsWireframe {
        return DefaultDealsWireframe(fragment)
    }

    /**
     * Since its inputs are scoped too, the presenter receives the same view, interactor and
     * wireframe instances as any other user of this component.
     */
    @DealsScope
    @Provides
    fun providePresenter(view: DealsView, interactor: DealsInteractor,
                         wireframe: DealsWireframe): DealsPresenter {
        return DefaultDealsPresenter(view, interactor, wireframe)
    }
}
