/*
 * Dagger factory that builds a CityInteractor through CityModule.provideInteractor. It passes in a
 * PrefUtils and an ApiService taken from two providers. get() resolves both dependencies at call
 * time and delegates to the static provideInteractor, which a component can also call with objects
 * it already holds.
 */
package develop.lets.craze.modules.home.submodules.city.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.city.core.interactor.CityInteractor;

import javax.inject.Provider;

public final class CityModule_ProvideInteractorFactory implements Factory<CityInteractor> {
  private final CityModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CityModule_ProvideInteractorFactory(CityModule module, Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CityInteractor get() {
    // PrefUtils is fetched before ApiService, and both are fetched on every call because nothing
    // is cached in this factory.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get());
  }

  public static CityModule_ProvideInteractorFactory create(CityModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider) {
    return new CityModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider);
  }

  public static CityInteractor provideInteractor(CityModule instance, PrefUtils prefUtils,
      ApiService apiService) {
    // If the module method returns null, this fails with a NullPointerException carrying this
    // message instead of handing null to injected code.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
