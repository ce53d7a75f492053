/*
 * Turns SplashModule.provideInteractor into a factory that builds a SplashInteractor from
 * FirebaseAuth, PrefUtils, ApiService and Realm providers. get() pulls one value from each
 * provider per call and passes them to the static provideInteractor, which rejects a null result
 * with NullPointerException. The splash component wraps this factory in DoubleCheck, so there its
 * result is kept after the first successful call.
 */
package develop.lets.craze.modules.splash.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.splash.core.interactor.SplashInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class SplashModule_ProvideInteractorFactory implements Factory<SplashInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<FirebaseAuth> firebaseAuthInstanceProvider;

    private final Provider<PrefUtils> prefUtilsProvider;

    private final Provider<Realm> realmProvider;

    private final SplashModule module;

    /**
     * The argument order is FirebaseAuth, PrefUtils, ApiService, Realm, matching
     * provideInteractor. The fields are declared in a different order, so match them by name, not
     * by position, when editing.
     */
    public SplashModule_ProvideInteractorFactory(SplashModule module, Provider<FirebaseAuth> firebaseAuthInstanceProvider, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
        this.module = module;
        this.firebaseAuthInstanceProvider = firebaseAuthInstanceProvider;
        this.prefUtilsProvider = prefUtilsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.realmProvider = realmProvider;
    }

    public static SplashModule_ProvideInteractorFactory create(SplashModule module, Provider<FirebaseAuth> firebaseAuthInstanceProvider, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
        return new SplashModule_ProvideInteractorFactory(module, firebaseAuthInstanceProvider, prefUtilsProvider, apiServiceProvider, realmProvider);
    }

    public SplashInteractor get() {
        // The providers are called in the same order as the module method's parameters, so a
        // provider that throws stops creation before the module method is invoked.
        return provideInteractor(this.module, this.firebaseAuthInstanceProvider.get(), this.prefUtilsProvider.get(), this.apiServiceProvider.get(), this.realmProvider.get());
    }

    public static SplashInteractor provideInteractor(SplashModule instance, FirebaseAuth firebaseAuth, PrefUtils prefUtils, ApiService apiService, Realm realm) {
        return Preconditions.checkNotNull(instance.provideInteractor(firebaseAuth, prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
    }
}
