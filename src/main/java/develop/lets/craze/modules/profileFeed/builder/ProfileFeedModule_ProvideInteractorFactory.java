/*
 * Turns the module's provideInteractor method into a Factory: get resolves the API service,
 * preferences and Realm from their providers and passes them to the module. The component wraps
 * this factory in DoubleCheck, so in practice it runs once per component. The factory itself
 * caches nothing, and each get calls the module anew.
 */
package develop.lets.craze.modules.profileFeed.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.profileFeed.core.interactor.ProfileFeedInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class ProfileFeedModule_ProvideInteractorFactory implements Factory<ProfileFeedInteractor> {
    private final ProfileFeedModule module;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<PrefUtils> prefUtilsProvider;

    private final Provider<Realm> realmProvider;

    public ProfileFeedModule_ProvideInteractorFactory(ProfileFeedModule module, Provider<ApiService> apiServiceProvider,
            Provider<PrefUtils> prefUtilsProvider, Provider<Realm> realmProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.prefUtilsProvider = prefUtilsProvider;
        this.realmProvider = realmProvider;
    }

    @Override
    public ProfileFeedInteractor get() {
        return provideInteractor(module, apiServiceProvider.get(), prefUtilsProvider.get(), realmProvider.get());
    }

    public static ProfileFeedModule_ProvideInteractorFactory create(ProfileFeedModule module,
            Provider<ApiService> apiServiceProvider, Provider<PrefUtils> prefUtilsProvider, Provider<Realm> realmProvider) {
        return new ProfileFeedModule_ProvideInteractorFactory(module, apiServiceProvider, prefUtilsProvider, realmProvider);
    }

    /**
     * Static, so a caller that already holds the three values can skip the providers. A null from
     * the module becomes a NullPointerException with the message below.
     */
    public static ProfileFeedInteractor provideInteractor(ProfileFeedModule instance, ApiService apiService,
            PrefUtils prefUtils, Realm realm) {
        return Preconditions.checkNotNull(instance.provideInteractor(apiService, prefUtils, realm),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
