/*
 * Builds the reservations screen's object graph from a ReservationsModule and the app-wide
 * MyAppComponent, then fills an ActivityReservations with a view and presenter taken from it. The
 * Builder collects both inputs and refuses to build without them. The constructor then wires the
 * providers once in initialize, and inject reads from those providers. Module-backed providers are
 * wrapped in DoubleCheck, so each yields one cached object per component, while preferences and
 * the API service are fetched from the app component on every request.
 */
package develop.lets.craze.modules.reservations.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.reservations.ActivityReservations;
import develop.lets.craze.modules.reservations.ActivityReservations_MembersInjector;
import develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractor;
import develop.lets.craze.modules.reservations.core.presenter.ReservationsPresenter;
import develop.lets.craze.modules.reservations.core.view.ReservationsView;
import develop.lets.craze.modules.reservations.wireframe.ReservationsWireframe;

import javax.inject.Provider;

public final class DaggerReservationsComponent implements ReservationsComponent {
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<ReservationsInteractor> provideInteractorProvider;

  private Provider<ReservationsWireframe> provideWireframeProvider;

  private Provider<ReservationsView> provideViewProvider;

  private Provider<ReservationsPresenter> providePresenterProvider;

  private DaggerReservationsComponent(ReservationsModule reservationsModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(reservationsModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ReservationsModule reservationsModuleParam,
      final MyAppComponent myAppComponentParam) {
    // Order matters here: every provider must exist before a factory that takes it is created, so
    // view, preferences, API service, interactor and wireframe all come before the presenter.
    // DoubleCheck makes the view shared, so the activity and the presenter receive the same
    // ReservationsView object.
    this.provideViewProvider = DoubleCheck.provider(ReservationsModule_ProvideViewFactory.create(reservationsModuleParam));
    // This provider is not wrapped in DoubleCheck, so each get() calls the app component again and
    // leaves any caching to it.
    this.getPreferencesInstanceProvider = new PrefUtilsProvider(myAppComponentParam);
    this.getApiServiceInstanceProvider = new ApiServiceProvider(myAppComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(ReservationsModule_ProvideInteractorFactory.create(reservationsModuleParam, getPreferencesInstanceProvider, getApiServiceInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(ReservationsModule_ProvideWireframeFactory.create(reservationsModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(ReservationsModule_ProvidePresenterFactory.create(reservationsModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(ActivityReservations activity) {
    injectActivityReservations(activity);
  }

  private ActivityReservations injectActivityReservations(ActivityReservations instance) {
    // Because these providers are cached, repeated inject calls on one component hand out the same
    // view and presenter, while a new component gives new ones.
    ActivityReservations_MembersInjector.injectView(instance, provideViewProvider.get());
    ActivityReservations_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReservationsModule reservationsModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder reservationsModule(ReservationsModule reservationsModule) {
      // A null argument fails here at once rather than later at build time.
      this.reservationsModule = Preconditions.checkNotNull(reservationsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public ReservationsComponent build() {
      // Fails if either setter was never called, so a component can't be built with a missing
      // input.
      Preconditions.checkBuilderRequirement(reservationsModule, ReservationsModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerReservationsComponent(reservationsModule, myAppComponent);
    }
  }

  private static class PrefUtilsProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PrefUtilsProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // A null from the app component becomes an exception with this message rather than flowing
      // on into the interactor.
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
