/*
 * Supplies a TicketPromotersInteractor by resolving an ApiService and a Realm from their providers
 * and passing both to TicketPromotersModule.provideInteractor. Each get repeats the lookups and
 * the module call. Sharing one interactor relies on a caching wrapper, which the promoters
 * component adds with DoubleCheck.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.ticket.submodules.promoters.core.interactor.TicketPromotersInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class TicketPromotersModule_ProvideInteractorFactory implements Factory<TicketPromotersInteractor> {
  private final TicketPromotersModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Realm> realmProvider;

  public TicketPromotersModule_ProvideInteractorFactory(TicketPromotersModule module,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public TicketPromotersInteractor get() {
    // ApiService is requested before Realm, matching the module method's parameter order.
    return provideInteractor(module, apiServiceProvider.get(), realmProvider.get());
  }

  public static TicketPromotersModule_ProvideInteractorFactory create(TicketPromotersModule module,
      Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
    return new TicketPromotersModule_ProvideInteractorFactory(module, apiServiceProvider, realmProvider);
  }

  public static TicketPromotersInteractor provideInteractor(TicketPromotersModule instance,
      ApiService apiService, Realm realm) {
    // A null interactor from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInteractor(apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
