/*
 * Adapts MapModule.provideInteractor to the Factory interface. Each get pulls a value from the
 * preferences, API service and Realm providers, in that order, passes them to the module and
 * rejects a null result. Nothing is cached here; in DaggerMapComponent the factory is wrapped in
 * DoubleCheck, so the module method runs at most once per component.
 */
package develop.lets.craze.modules.home.submodules.map.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.map.core.interactor.MapInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class MapModule_ProvideInteractorFactory implements Factory<MapInteractor> {
  private final MapModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public MapModule_ProvideInteractorFactory(
      MapModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public MapInteractor get() {
    // The three providers are resolved on every call; if any of them fails, the module method is
    // never reached.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static MapModule_ProvideInteractorFactory create(
      MapModule module,
      Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    return new MapModule_ProvideInteractorFactory(
        module,
        prefUtilsProvider,
        apiServiceProvider,
        realmProvider);
  }

  /**
   * Static so that callers holding the dependencies directly can use the module method without
   * building a factory.
   */
  public static MapInteractor provideInteractor(
      MapModule instance,
      PrefUtils prefUtils,
      ApiService apiService,
      Realm realm) {
    // A null interactor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideInteractor(prefUtils, apiService, realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
