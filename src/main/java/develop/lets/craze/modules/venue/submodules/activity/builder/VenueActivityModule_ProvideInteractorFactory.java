/*
 * Supplies a VenueActivityInteractor from the module, feeding it an ApiService and a Realm. The
 * factory holds providers for both and resolves them on each get(), ApiService first. It then
 * passes them to the module's provideInteractor and rejects a null result with a
 * NullPointerException.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.venue.submodules.activity.core.interactor.VenueActivityInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class VenueActivityModule_ProvideInteractorFactory implements Factory<VenueActivityInteractor> {
  private final VenueActivityModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public VenueActivityModule_ProvideInteractorFactory(VenueActivityModule module,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public VenueActivityInteractor get() {
    // Every call resolves both providers again and asks the module for a new interactor. Sharing
    // one interactor relies on the caller wrapping this factory, as the activity component does
    // with DoubleCheck.
    return provideInteractor(module, apiServiceProvider.get(), realmProvider.get());
  }

  public static VenueActivityModule_ProvideInteractorFactory create(VenueActivityModule module,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new VenueActivityModule_ProvideInteractorFactory(module, apiServiceProvider, realmProvider);
  }

  public static VenueActivityInteractor provideInteractor(VenueActivityModule instance,
      ApiService apiService, Realm realm) {
    // If either provider throws, for example because MyAppComponent returned null, the module
    // method is never reached.
    return Preconditions.checkNotNull(instance.provideInteractor(apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
