/*
 * Builds the dependency graph for the ticket board screen and fills a TicketBoardActivity's view
 * and presenter fields. The Builder collects a TicketModule and a MyAppComponent, build checks
 * that both were set, and the constructor wires every provider once in initialize. Realm and
 * ApiService are fetched from the app component on each request. View, interactor, wireframe and
 * presenter are wrapped in DoubleCheck, so each component instance creates them at most once and
 * hands out the same objects afterwards. Injection then reads the view and presenter from those
 * cached providers.
 */
package develop.lets.craze.modules.ticket.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.ticket.TicketBoardActivity;
import develop.lets.craze.modules.ticket.TicketBoardActivity_MembersInjector;
import develop.lets.craze.modules.ticket.core.interactor.TicketBoardInteractor;
import develop.lets.craze.modules.ticket.core.presenter.TicketBoardPresenter;
import develop.lets.craze.modules.ticket.core.view.TicketBoardView;
import develop.lets.craze.modules.ticket.wireframe.TicketBoardWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerTicketComponent implements TicketComponent {
  /**
   * Cached view provider. The presenter factory receives this same provider, so the activity and
   * its presenter share one view instance.
   */
  private Provider<TicketBoardView> provideViewProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<TicketBoardInteractor> provideInteractorProvider;

  private Provider<TicketBoardWireframe> provideWireframeProvider;

  private Provider<TicketBoardPresenter> providePresenterProvider;

  private DaggerTicketComponent(
      TicketModule ticketModuleParam, MyAppComponent myAppComponentParam) {
    initialize(ticketModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TicketModule ticketModuleParam,
      final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(TicketModule_ProvideViewFactory.create(ticketModuleParam));
    // These two providers keep no result of their own. Each get calls into MyAppComponent again,
    // so any reuse of Realm and ApiService is decided by the app component.
    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    // Providers must be assigned in dependency order. The interactor factory captures the Realm
    // and ApiService providers, and the presenter factory captures the view, interactor and
    // wireframe providers. Moving a line above its inputs would pass null providers.
    this.provideInteractorProvider = DoubleCheck.provider(TicketModule_ProvideInteractorFactory.create(ticketModuleParam, getRealmInstanceProvider, getApiServiceInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(TicketModule_ProvideWireframeFactory.create(ticketModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(TicketModule_ProvidePresenterFactory.create(ticketModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(TicketBoardActivity ticketBoardActivity) {
    injectTicketBoardActivity(ticketBoardActivity);
  }

  private TicketBoardActivity injectTicketBoardActivity(TicketBoardActivity instance) {
    // The view is fetched before the presenter. Both are DoubleCheck-cached, so any later get
    // returns the same objects. The presenter's first get is what triggers creation of the
    // interactor and wireframe.
    TicketBoardActivity_MembersInjector.injectView(instance, provideViewProvider.get());
    TicketBoardActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TicketModule ticketModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder ticketModule(TicketModule ticketModule) {
      this.ticketModule = Preconditions.checkNotNull(ticketModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public TicketComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      // The setters themselves already reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(ticketModule, TicketModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerTicketComponent(ticketModule, myAppComponent);
    }
  }

  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // Fails with NullPointerException carrying this message if the app component returns null,
      // so a null never reaches the interactor.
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
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
