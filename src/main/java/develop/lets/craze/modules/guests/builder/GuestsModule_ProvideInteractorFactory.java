/*
 * Creates the guests interactor from an ApiService and a Realm by calling the module's
 * provideInteractor. get reads both providers and passes the values with the module to the static
 * provideInteractor, which refuses a null result; the factory does no caching, so the component
 * wraps it in DoubleCheck to keep one instance.
 */
package develop.lets.craze.modules.guests.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.guests.core.interactor.GuestsInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class GuestsModule_ProvideInteractorFactory implements Factory<GuestsInteractor> {
  private final GuestsModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public GuestsModule_ProvideInteractorFactory(GuestsModule module,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public GuestsInteractor get() {
    // The ApiService is read before the Realm, each on every call.
    return provideInteractor(module, apiServiceProvider.get(), realmProvider.get());
  }

  public static GuestsModule_ProvideInteractorFactory create(GuestsModule module,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new GuestsModule_ProvideInteractorFactory(module, apiServiceProvider, realmProvider);
  }

  public static GuestsInteractor provideInteractor(GuestsModule instance, ApiService apiService,
      Realm realm) {
    // A null interactor turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
