/*
 * Creates a DealsInteractor by passing the module the preferences, API service and Realm drawn
 * from three providers. The constructor and create only store their inputs, so nothing is built
 * until get runs. On each call, get pulls a value from every provider and forwards them to the
 * static provideInteractor. Callers that already hold the three objects can call provideInteractor
 * directly.
 */
package develop.lets.craze.modules.home.submodules.deals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.deals.core.interactor.DealsInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class DealsModule_ProvideInteractorFactory implements Factory<DealsInteractor> {
  private final DealsModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public DealsModule_ProvideInteractorFactory(
      DealsModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public DealsInteractor get() {
    // The providers are resolved in argument order, so a failing preferences lookup stops the call
    // before the API service or Realm is requested.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static DealsModule_ProvideInteractorFactory create(
      DealsModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new DealsModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static DealsInteractor provideInteractor(DealsModule instance, PrefUtils prefUtils, ApiService apiService, Realm realm) {
    // A null from the module method becomes a NullPointerException carrying this message, so it is
    // never returned.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
