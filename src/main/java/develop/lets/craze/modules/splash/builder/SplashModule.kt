/*
 * Supplies the splash screen's view, interactor, wireframe and presenter, each built around the
 * activity handed to the module's constructor and kept once per SplashScope component. The
 * interactor's FirebaseAuth, PrefUtils, ApiService and Realm come from the wider graph that the
 * component reaches through MyAppComponent. The presenter is assembled last from the other three
 * scoped providers, so it shares their single instances.
 */
package develop.lets.craze.modules.splash.builder

import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.splash.SplashActivity
import develop.lets.craze.modules.splash.core.interactor.DefaultSplashInteractor
import develop.lets.craze.modules.splash.core.interactor.SplashInteractor
import develop.lets.craze.modules.splash.core.presenter.DefaultSplashPresenter
import develop.lets.craze.modules.splash.core.presenter.SplashPresenter
import develop.lets.craze.modules.splash.core.view.DefaultSplashView
import develop.lets.craze.modules.splash.core.view.SplashView
import develop.lets.craze.modules.splash.wireframe.DefaultSplashWireframe
import develop.lets.craze.modules.splash.wireframe.SplashWireframe
import io.realm.Realm

@Module
class SplashModule(private val splashActivity: SplashActivity) {

    @Provides @SplashScope
    fun provideView(): SplashView = DefaultSplashView(splashActivity)

    /**
     * The arguments go to the constructor in a different order than they are declared here:
     * activity, API service, Realm, prefs, then auth.
     */
    @Provides @SplashScope
    fun provideInteractor(firebaseAuthInstance: FirebaseAuth, prefUtils: PrefUtils,
                          apiService: ApiService, realm: Realm): SplashInteractor =
            DefaultSplashInteractor(splashActivity, apiService, realm, prefUtils, firebaseAuthInstance)

    @Provides @SplashScope
    fun provideWireframe(): SplashWireframe = DefaultSplashWireframe(splashActivity)

    @Provides @SplashScope
    fun providePresenter(view: SplashView, interactor: SplashInteractor,
                         wireframe: SplashWireframe): SplashPresenter =
            DefaultSplashPresenter(view, interactor, wireframe)
}
