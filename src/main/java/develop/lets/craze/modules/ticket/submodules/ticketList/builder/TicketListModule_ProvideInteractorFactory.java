/*
 * Supplies a TicketListInteractor by passing a Realm and an ApiService, each taken from its own
 * provider, to TicketListModule.provideInteractor. get takes one value from each provider per
 * call, Realm first, and does no caching itself; the component adds caching by wrapping it in
 * DoubleCheck. The static provideInteractor lets callers that already hold both arguments skip the
 * providers.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.TicketListInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class TicketListModule_ProvideInteractorFactory implements Factory<TicketListInteractor> {
  private final TicketListModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<ApiService> apiServiceProvider;

  public TicketListModule_ProvideInteractorFactory(TicketListModule module,
      Provider<Realm> realmProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TicketListInteractor get() {
    return provideInteractor(module, realmProvider.get(), apiServiceProvider.get());
  }

  public static TicketListModule_ProvideInteractorFactory create(TicketListModule module,
      Provider<Realm> realmProvider, Provider<ApiService> apiServiceProvider) {
    return new TicketListModule_ProvideInteractorFactory(module, realmProvider, apiServiceProvider);
  }

  public static TicketListInteractor provideInteractor(TicketListModule instance, Realm realm,
      ApiService apiService) {
    // A null result from the module throws here with this message, so consumers never receive a
    // null interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(realm, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
