/*
 * Builds the ticket-list object graph from a TicketListModule and the app-wide MyAppComponent, and
 * fills a FragmentTicketList with its presenter and view. The Builder requires both inputs before
 * construction. initialize then wires the providers in dependency order: view, then Realm and
 * ApiService from the app component, then interactor and wireframe, and last the presenter, which
 * takes view, interactor and wireframe. Providers wrapped in DoubleCheck cache their first result,
 * so within one component the interactor, wireframe and presenter are each built once. Realm and
 * ApiService are requested from the app component on every get.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList;
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList_MembersInjector;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.TicketListInteractor;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter.TicketListPresenter;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView;
import develop.lets.craze.modules.ticket.submodules.ticketList.wireframe.TicketListWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerTicketListComponent implements TicketListComponent {
  private Provider<TicketListView> provideViewProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<TicketListInteractor> provideInteractorProvider;

  private Provider<TicketListWireframe> provideWireframeProvider;

  private Provider<TicketListPresenter> providePresenterProvider;

  private DaggerTicketListComponent(TicketListModule ticketListModuleParam,
      MyAppComponent myAppComponent) {
    initialize(ticketListModuleParam, myAppComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TicketListModule ticketListModuleParam,
      final MyAppComponent myAppComponent) {
    // Cached so that the view passed to the presenter factory and the view injected into the
    // fragment are one instance; otherwise each get would call module.provideView again.
    this.provideViewProvider = DoubleCheck.provider(TicketListModule_ProvideViewFactory.create(ticketListModuleParam));
    // Not cached: every get asks MyAppComponent for its Realm again, though the cached interactor
    // provider below asks only once.
    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponent);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponent);
    // Must follow the Realm and ApiService assignments, because the factory captures those
    // references when it is created and an unassigned field would be passed as null.
    this.provideInteractorProvider = DoubleCheck.provider(TicketListModule_ProvideInteractorFactory.create(ticketListModuleParam, getRealmInstanceProvider, getApiServiceInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(TicketListModule_ProvideWireframeFactory.create(ticketListModuleParam));
    // Assigned last because it captures the three providers above; DoubleCheck defers the work, so
    // no module method runs until inject first asks for the presenter.
    this.providePresenterProvider = DoubleCheck.provider(TicketListModule_ProvidePresenterFactory.create(ticketListModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentTicketList fragmentTicketList) {
    injectFragmentTicketList(fragmentTicketList);
  }

  /**
   * The presenter is fetched before the view, so the presenter factory creates and caches the
   * view, and the later view lookup returns that same cached instance.
   */
  private FragmentTicketList injectFragmentTicketList(FragmentTicketList instance) {
    FragmentTicketList_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentTicketList_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private TicketListModule ticketListModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder ticketListModule(TicketListModule ticketListModule) {
      // Rejects null at once, so a bad argument fails at this setter rather than later in build.
      this.ticketListModule = Preconditions.checkNotNull(ticketListModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public TicketListComponent build() {
      // Both setters are required; build throws, naming the missing class, if either was never
      // called.
      Preconditions.checkBuilderRequirement(ticketListModule, TicketListModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerTicketListComponent(ticketListModule, myAppComponent);
    }
  }

  private static class RealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      // A null from the app component becomes an immediate exception with this message instead of
      // reaching the interactor.
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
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
}
