/*
 * Builds a CategoryPlannerInteractor from PrefUtils, ApiService and Realm, each taken from its own
 * provider, by passing them with the module to CategoryPlannerModule.provideInteractor. get
 * resolves all three dependencies on every call, in that order, then hands them to the static
 * provideInteractor, which rejects a null result.
 */
package develop.lets.craze.modules.planner.submodules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.planner.submodules.category.core.interactor.CategoryPlannerInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class CategoryPlannerModule_ProvideInteractorFactory
    implements Factory<CategoryPlannerInteractor> {
  private final CategoryPlannerModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public CategoryPlannerModule_ProvideInteractorFactory(
      CategoryPlannerModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryPlannerInteractor get() {
    // Each get resolves the three providers again and calls the module again. Any caching comes
    // from a wrapper such as the DoubleCheck the component applies.
    return provideInteractor(
        module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static CategoryPlannerModule_ProvideInteractorFactory create(
      CategoryPlannerModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new CategoryPlannerModule_ProvideInteractorFactory(
        module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  /**
   * Proxies {@link CategoryPlannerModule#provideInteractor(PrefUtils, ApiService, Realm)}.
   */
  public static CategoryPlannerInteractor provideInteractor(
      CategoryPlannerModule instance,
      PrefUtils prefUtils,
      ApiService apiService,
      Realm realm) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of showing up later in a consumer.
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
