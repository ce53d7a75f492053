/*
 * Supplies a TicketBoardInteractor by pulling a Realm and an ApiService from their providers and
 * handing them to TicketModule.provideInteractor. Every get creates a new interactor. Reuse only
 * comes from a caching wrapper such as the DoubleCheck in the ticket component.
 */
package develop.lets.craze.modules.ticket.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.ticket.core.interactor.TicketBoardInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class TicketModule_ProvideInteractorFactory implements Factory<TicketBoardInteractor> {
  private final TicketModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<ApiService> apiServiceProvider;

  public TicketModule_ProvideInteractorFactory(TicketModule module,
      Provider<Realm> realmProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TicketBoardInteractor get() {
    // Realm is requested before ApiService, and both providers are asked again on every call.
    return provideInteractor(module, realmProvider.get(), apiServiceProvider.get());
  }

  public static TicketModule_ProvideInteractorFactory create(TicketModule module,
      Provider<Realm> realmProvider, Provider<ApiService> apiServiceProvider) {
    return new TicketModule_ProvideInteractorFactory(module, realmProvider, apiServiceProvider);
  }

  public static TicketBoardInteractor provideInteractor(TicketModule instance, Realm realm,
      ApiService apiService) {
    // A null result from the module is turned into a NullPointerException with this message rather
    // than returned.
    return Preconditions.checkNotNull(instance.provideInteractor(realm, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
