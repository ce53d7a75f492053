/*
 * Wires the auth layout's view, interactor and presenter for Dagger, using the context of the
 * AuthLayout the module was built with. FirebaseAuth, PrefUtils, ApiService and Realm come from
 * the parent component. Every binding is scoped, so one component instance builds each object once
 * and reuses it.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder

import com.google.firebase.auth.FirebaseAuth

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.AuthLayoutInteractor
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.DefaultAuthLayoutInteractor
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter.AuthLayoutPresenter
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter.DefaultAuthLayoutPresenter
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.DefaultAuthLayoutView

import io.realm.Realm

@Module
class AuthLayoutModule(private val layout: AuthLayout) {

    @Provides @AuthLayoutScope
    fun provideView(): AuthLayoutView {
        return DefaultAuthLayoutView(layout.context)
    }//end provideView

    @Provides @AuthLayoutScope
    fun provideInteractor(
            firebaseAuthInstance: FirebaseAuth,
            prefUtils: PrefUtils, apiService: ApiService,
            realm: Realm): AuthLayoutInteractor {
        // Argument order differs from this method's parameters: the context goes first and
        // FirebaseAuth last, matching the interactor's constructor.
        return DefaultAuthLayoutInteractor(layout.context, prefUtils, apiService,
                realm, firebaseAuthInstance )
    }//end provideInteractor

    @Provides @AuthLayoutScope
    fun providePresenter(view: AuthLayoutView,
                         interactor: AuthLayoutInteractor): AuthLayoutPresenter {
        // Both arguments resolve to the scoped instances above, so the presenter shares the
        // component's single view and interactor.
        return DefaultAuthLayoutPresenter(view, interactor)
    }//end providePresenter

}//end AuthLayoutModule
