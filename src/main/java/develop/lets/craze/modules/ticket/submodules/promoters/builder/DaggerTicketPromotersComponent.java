/*
 * Builds the dependency graph for the ticket promoters fragment and fills a
 * FragmentTicketPromoters' presenter and view fields. The Builder takes a TicketPromotersModule
 * and a MyAppComponent, build checks that both were given, and the constructor wires all providers
 * once in initialize. ApiService and Realm are fetched from the app component on every request.
 * View, interactor, wireframe and presenter are wrapped in DoubleCheck, so each component instance
 * creates them at most once. Injection sets the presenter first and then the view, both from those
 * cached providers.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters;
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters_MembersInjector;
import develop.lets.craze.modules.ticket.submodules.promoters.core.interactor.TicketPromotersInteractor;
import develop.lets.craze.modules.ticket.submodules.promoters.core.presenter.TicketPromotersPresenter;
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView;
import develop.lets.craze.modules.ticket.submodules.promoters.wireframe.TicketPromotersWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerTicketPromotersComponent implements TicketPromotersComponent {
  /**
   * Cached view provider shared by the presenter factory and the inject method, so the fragment
   * and its presenter receive the same view object.
   */
  private Provider<TicketPromotersView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<TicketPromotersInteractor> provideInteractorProvider;

  private Provider<TicketPromotersWireframe> provideWireframeProvider;

  private Provider<TicketPromotersPresenter> providePresenterProvider;

  private DaggerTicketPromotersComponent(
      TicketPromotersModule ticketPromotersModuleParam,
      MyAppComponent myAppComponentParam) {
    initialize(ticketPromotersModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TicketPromotersModule ticketPromotersModuleParam,
      final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(TicketPromotersModule_ProvideViewFactory.create(ticketPromotersModuleParam));
    // Neither of these app-level providers caches; each get delegates to MyAppComponent again.
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);
    // This interactor takes ApiService before Realm, the reverse of the ticket board interactor.
    // The arguments must follow TicketPromotersModule_ProvideInteractorFactory.create, since the
    // two provider types differ and swapping them would not compile.
    this.provideInteractorProvider = DoubleCheck.provider(TicketPromotersModule_ProvideInteractorFactory.create(ticketPromotersModuleParam, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(TicketPromotersModule_ProvideWireframeFactory.create(ticketPromotersModuleParam));
    // Assigned last because it captures the view, interactor and wireframe providers set above;
    // reordering would hand it null providers.
    this.providePresenterProvider = DoubleCheck.provider(TicketPromotersModule_ProvidePresenterFactory.create(ticketPromotersModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentTicketPromoters fragmentTicketPromoters) {
    injectFragmentTicketPromoters(fragmentTicketPromoters);
  }

  private FragmentTicketPromoters injectFragmentTicketPromoters(
      FragmentTicketPromoters instance) {
    // Getting the presenter first creates the view, interactor and wireframe on first use. The
    // view get that follows returns the already cached view.
    FragmentTicketPromoters_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentTicketPromoters_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private TicketPromotersModule ticketPromotersModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder ticketPromotersModule(TicketPromotersModule ticketPromotersModule) {
      this.ticketPromotersModule = Preconditions.checkNotNull(ticketPromotersModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public TicketPromotersComponent build() {
      // Each check throws IllegalStateException naming the missing module or component if its
      // setter was skipped.
      Preconditions.checkBuilderRequirement(ticketPromotersModule, TicketPromotersModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerTicketPromotersComponent(ticketPromotersModule, myAppComponent);
    }
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      // A null Realm from the app component ends in a NullPointerException with this message
      // instead of being passed on.
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
