package develop.lets.craze.modules.venue.submodules.happening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.venue.submodules.happening.core.interactor.HappeningInteractor;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Holds no cache, so how often a new interactor is made depends on the wrapper; the component
 * wraps it in DoubleCheck.
 */
public final class HappeningModule_ProvideInteractorFactory implements Factory<HappeningInteractor> {
  private final HappeningModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public HappeningModule_ProvideInteractorFactory(HappeningModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public HappeningInteractor get() {
    // The arguments are fetched left to right: preferences, then API service, then Realm. Each get
    // calls the module again.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static HappeningModule_ProvideInteractorFactory create(HappeningModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new HappeningModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static HappeningInteractor provideInteractor(HappeningModule instance,
      PrefUtils prefUtils, ApiService apiService, Realm realm) {
    // If the module returns null, this throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
