/*
 * Produces a PlannerInteractor by fetching preferences, the API service and Realm from three
 * providers and passing them to PlannerModule.provideInteractor. get fetches fresh dependencies
 * and calls the module on every call; any reuse comes from a caller wrapping this factory. The
 * static provideInteractor does the same with values already in hand.
 */
package develop.lets.craze.modules.planner.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.planner.core.interactor.PlannerInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class PlannerModule_ProvideInteractorFactory implements Factory<PlannerInteractor> {
  private final PlannerModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public PlannerModule_ProvideInteractorFactory(
      PlannerModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public PlannerInteractor get() {
    // The arguments are fetched left to right (preferences, API service, Realm) before the module
    // runs. A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInteractor(
            prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlannerModule_ProvideInteractorFactory create(
      PlannerModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new PlannerModule_ProvideInteractorFactory(
        module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  /**
   * This bypasses the providers entirely but keeps the same null check on the module's result.
   */
  public static PlannerInteractor provideInteractor(
      PlannerModule instance,
      PrefUtils prefUtils,
      ApiService apiService,
      Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
