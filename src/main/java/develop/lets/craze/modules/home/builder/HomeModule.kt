/*
 * Dagger module that builds the home screen's view, interactor, wireframe and presenter around the
 * HomeActivity given at construction. With @HomeScope on each provider, a HomeComponent creates
 * each of these once and reuses it. providePresenter is fed the view, interactor and wireframe
 * from the other providers, so the presenter talks to those same instances. The interactor's
 * PrefUtils, ApiService, Firebase and Realm arguments are not provided here, so the rest of the
 * component graph must supply them.
 */
package develop.lets.craze.modules.home.builder

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.core.interactor.DefaultHomeInteractor
import develop.lets.craze.modules.home.core.interactor.HomeInteractor
import develop.lets.craze.modules.home.core.presenter.DefaultHomePresenter
import develop.lets.craze.modules.home.core.presenter.HomePresenter
import develop.lets.craze.modules.home.core.view.DefaultHomeView
import develop.lets.craze.modules.home.core.view.HomeView
import develop.lets.craze.modules.home.wireframe.DefaultHomeWireframe
import develop.lets.craze.modules.home.wireframe.HomeWireframe

import io.realm.Realm

/**
 * Modulo que provee las implementaciones de las interfaces para
 * el patron VIPER
 */

@Module class HomeModule(private val homeActivity: HomeActivity) {

    /**
     * The activity passed to the module constructor is handed to the view, the interactor and the
     * wireframe alike.
     */
    @Provides
    @HomeScope
    fun provideView(): HomeView { return DefaultHomeView(homeActivity) }

    /**
     * Dagger resolves each parameter from the graph before calling this, and the activity is added
     * between prefUtils and apiService.
     */
    @Provides
    @HomeScope
    fun provideInteractor(
            prefUtils: PrefUtils, apiService: ApiService,
            firebaseDbInstance: FirebaseDatabase,
            firebaseAuth: FirebaseAuth,
            realm: Realm
    ): HomeInteractor { return DefaultHomeInteractor(prefUtils, homeActivity, apiService,
            firebaseDbInstance, firebaseAuth, realm) }

    @Provides
    @HomeScope
    fun provideWireframe(): HomeWireframe { return DefaultHomeWireframe(homeActivity) }

    @Provides
    @HomeScope
    fun providePresenter(view: HomeView, interactor: HomeInteractor, wireframe: HomeWireframe): HomePresenter {
        // The constructor order is interactor, view, wireframe, which differs from this method's
        // parameter order.
        return DefaultHomePresenter(interactor, view, wireframe)
    }
}
