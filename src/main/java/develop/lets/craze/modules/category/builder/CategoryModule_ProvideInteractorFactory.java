/*
 * Builds a CategoryInteractor by taking a PrefUtils, an ApiService and a Realm from their
 * providers and handing them to CategoryModule.provideInteractor. get() resolves all three
 * dependencies on every call and then calls the static provideInteractor. A caller that already
 * holds the instances can also call provideInteractor directly. If the module returns null, the
 * result is rejected with a NullPointerException, so a null never reaches the presenter.
 */
package develop.lets.craze.modules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.category.core.interactor.CategoryInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class CategoryModule_ProvideInteractorFactory
    implements Factory<CategoryInteractor> {
  private final CategoryModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public CategoryModule_ProvideInteractorFactory(
      CategoryModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryInteractor get() {
    // Arguments are evaluated left to right, so prefUtils is resolved before apiService and realm.
    // This factory does no caching; any reuse comes from a wrapper such as DoubleCheck.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static CategoryModule_ProvideInteractorFactory create(
      CategoryModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new CategoryModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static CategoryInteractor provideInteractor(
      CategoryModule instance,
      PrefUtils prefUtils,
      ApiService apiService,
      Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
