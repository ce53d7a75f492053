/*
 * Creates a PartiesPlaceHolderInteractor by passing preferences, the API service and a Realm
 * instance to the module's provideInteractor method. get pulls a fresh value from each of the
 * three providers on every call. Any caching therefore comes from whoever wraps this factory, as
 * the component does with DoubleCheck.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.PartiesPlaceHolderInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class PartiesPlaceHolderModule_ProvideInteractorFactory implements Factory<PartiesPlaceHolderInteractor> {
  private final PartiesPlaceHolderModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public PartiesPlaceHolderModule_ProvideInteractorFactory(PartiesPlaceHolderModule module,
      Provider<PrefUtils> prefUtilsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public PartiesPlaceHolderInteractor get() {
    // Arguments are resolved left to right, preferences first, then the API service, then Realm;
    // an exception from an earlier provider stops the later ones from being asked.
    return provideInteractor(module, prefUtilsProvider.get(), apiServiceProvider.get(), realmProvider.get());
  }

  public static PartiesPlaceHolderModule_ProvideInteractorFactory create(
      PartiesPlaceHolderModule module, Provider<PrefUtils> prefUtilsProvider,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new PartiesPlaceHolderModule_ProvideInteractorFactory(module, prefUtilsProvider, apiServiceProvider, realmProvider);
  }

  public static PartiesPlaceHolderInteractor provideInteractor(PartiesPlaceHolderModule instance,
      PrefUtils prefUtils, ApiService apiService, Realm realm) {
    // A null result from the module becomes a NullPointerException carrying this message, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(prefUtils, apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
