/*
 * Creates a ProfileInteractor by passing a PrefUtils and an ApiService to
 * ProfileModule.provideInteractor. DaggerProfileComponent builds it with create() and wraps it in
 * DoubleCheck, so within one component its get() runs only once.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.ProfileInteractor;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProfileModule_ProvideInteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileModule_ProvideInteractorFactory(ProfileModule module, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Both providers are queried on every call, with PrefUtils first, and nothing is stored;
    // caching is the caller's job.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get());
  }

  public static ProfileModule_ProvideInteractorFactory create(ProfileModule module, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider) {
    return new ProfileModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider);
  }

  public static ProfileInteractor provideInteractor(ProfileModule instance, PrefUtils prefUtils, ApiService apiService) {
    // Parameter order here must match the module method. A null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
