/*
 * Wires the calendar planner's objects from a CalendarPlannerModule and a MyAppComponent, then
 * injects them into a FragmentPlannerCalendar. The Builder collects both inputs, and build checks
 * that each was set before the constructor runs initialize once to create the providers. The view,
 * interactor, wireframe and presenter are wrapped in DoubleCheck, so each is built at most once
 * per component and then shared. The ApiService and Realm are fetched from the app component by
 * the two nested providers. inject then writes the presenter and the view into the fragment.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar;
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar_MembersInjector;
import develop.lets.craze.modules.planner.submodules.calendar.core.interactor.CalendarPlannerInteractor;
import develop.lets.craze.modules.planner.submodules.calendar.core.presenter.CalendarPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView;
import develop.lets.craze.modules.planner.submodules.calendar.wireframe.CalendarPlannerWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerCalendarPlannerComponent implements CalendarPlannerComponent {
  private Provider<CalendarPlannerView> provideViewProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<CalendarPlannerInteractor> provideInteractorProvider;

  private Provider<CalendarPlannerWireframe> provideWireframeProvider;

  private Provider<CalendarPlannerPresenter> providePresenterProvider;

  private DaggerCalendarPlannerComponent(
      CalendarPlannerModule calendarPlannerModuleParam,
      MyAppComponent myAppComponentParam) {

    initialize(calendarPlannerModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters because each provider must be set before it is passed to a
   * factory that needs it. For example, the view, interactor and wireframe providers all exist
   * before the presenter factory is created; moving the presenter line up would hand it null
   * fields.
   */
  private void initialize(
      final CalendarPlannerModule calendarPlannerModuleParam,
      final MyAppComponent myAppComponentParam) {
    this.provideViewProvider =
        DoubleCheck.provider(CalendarPlannerModule_ProvideViewFactory.create(calendarPlannerModuleParam));
    this.getApiServiceInstanceProvider =
        new ApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider =
        new RealmInstanceProvider(myAppComponentParam);
    // DoubleCheck keeps the first interactor built, so it holds the ApiService and Realm obtained
    // at that moment, and later values from the app component never reach this component's
    // interactor.
    this.provideInteractorProvider =
        DoubleCheck.provider(CalendarPlannerModule_ProvideInteractorFactory.create(calendarPlannerModuleParam, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider =
        DoubleCheck.provider(CalendarPlannerModule_ProvideWireframeFactory.create(calendarPlannerModuleParam));
    this.providePresenterProvider =
        DoubleCheck.provider(CalendarPlannerModule_ProvidePresenterFactory.create(calendarPlannerModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentPlannerCalendar target) {
    injectFragmentPlannerCalendar(target);
  }

  private FragmentPlannerCalendar injectFragmentPlannerCalendar(FragmentPlannerCalendar instance) {
    // Getting the presenter first also builds the view through the same memoized provider, so the
    // view injected on the next line is the very instance the presenter received.
    FragmentPlannerCalendar_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentPlannerCalendar_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private CalendarPlannerModule calendarPlannerModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder calendarPlannerModule(CalendarPlannerModule calendarPlannerModule) {
      // A null module is rejected at once with a NullPointerException instead of surfacing later
      // in build.
      this.calendarPlannerModule = Preconditions.checkNotNull(calendarPlannerModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public CalendarPlannerComponent build() {
      // If either setter was never called, checkBuilderRequirement fails with an
      // IllegalStateException naming the missing type, and no component is created.
      Preconditions.checkBuilderRequirement(calendarPlannerModule, CalendarPlannerModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerCalendarPlannerComponent(calendarPlannerModule, myAppComponent);
    }
  }

  /**
   * Adapts a MyAppComponent method to a Provider so the interactor factory can take the ApiService
   * like any other dependency; the app component is asked on each get.
   */
  private static class ApiServiceInstanceProvider
      implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      // A null from the app component becomes a NullPointerException here, raised when the
      // interactor is first built rather than when the component is built.
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmInstanceProvider
      implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      // A null Realm from the app component fails here in the same way, during the first
      // interactor creation.
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
