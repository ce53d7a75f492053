/*
 * Exposes the module's provideInteractor method as a Factory. get reads PrefUtils, ApiService and
 * Realm from their providers, in that order, and passes them to the module. The factory itself
 * keeps nothing between calls. The parties component adds caching by wrapping it in DoubleCheck.
 */
package develop.lets.craze.modules.home.submodules.parties.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.parties.core.interactor.PartiesInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class PartiesModule_ProvideInteractorFactory implements Factory<PartiesInteractor> {
  private final PartiesModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public PartiesModule_ProvideInteractorFactory(
      PartiesModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public PartiesInteractor get() {
    // All three providers are read on every call, so any non-caching provider is queried again
    // each time.
    return provideInteractor(
        module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static PartiesModule_ProvideInteractorFactory create(
      PartiesModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new PartiesModule_ProvideInteractorFactory(
        module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  /**
   * Static form that calls the module directly. A null interactor throws NullPointerException
   * rather than reaching the presenter.
   */
  public static PartiesInteractor provideInteractor(
      PartiesModule instance, PrefUtils prefUtils, ApiService apiService, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
