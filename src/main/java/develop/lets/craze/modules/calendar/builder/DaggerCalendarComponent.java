/*
 * Wires the calendar screen's objects together and injects them into a CalendarActivity. The
 * Builder requires both a CalendarModule and a MyAppComponent, and the constructor then runs
 * initialize once to chain the module factories into providers: the view, interactor and wireframe
 * feed the presenter, and the interactor also takes a PrefUtils read from the app component. Every
 * module-backed provider is wrapped in DoubleCheck, so one component instance builds each of those
 * objects once and reuses it on every inject.
 */
package develop.lets.craze.modules.calendar.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.calendar.CalendarActivity;
import develop.lets.craze.modules.calendar.CalendarActivity_MembersInjector;
import develop.lets.craze.modules.calendar.core.interactor.CalendarInteractor;
import develop.lets.craze.modules.calendar.core.presenter.CalendarPresenter;
import develop.lets.craze.modules.calendar.core.view.CalendarView;
import develop.lets.craze.modules.calendar.wireframe.CalendarWireframe;

import javax.inject.Provider;

public final class DaggerCalendarComponent implements CalendarComponent {
  /**
   * Not cached in this class; each get asks the app component again, so any reuse of PrefUtils is
   * decided by MyAppComponent.
   */
  private Provider<PrefUtils> getPreferencesInstanceProvider;
  private Provider<CalendarView> provideViewProvider;
  private Provider<CalendarInteractor> provideInteractorProvider;
  private Provider<CalendarWireframe> provideWireframeProvider;
  private Provider<CalendarPresenter> providePresenterProvider;

  private DaggerCalendarComponent(CalendarModule calendarModule, MyAppComponent myAppComponent) {
    initialize(calendarModule, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CalendarModule calendarModule, final MyAppComponent myAppComponent) {

    // Created before the presenter provider because its reference is passed into that factory
    // below; building in dependency order keeps every passed provider non-null.
    this.provideViewProvider =
        DoubleCheck.provider(CalendarModule_ProvideViewFactory.create(calendarModule));

    // A plain adapter without DoubleCheck; because the interactor provider caches, this is read
    // only when the interactor is first built.
    this.getPreferencesInstanceProvider =
        new develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(myAppComponent);
    this.provideInteractorProvider =
        DoubleCheck.provider(
            CalendarModule_ProvideInteractorFactory.create(
                calendarModule, getPreferencesInstanceProvider));

    this.provideWireframeProvider =
        DoubleCheck.provider(CalendarModule_ProvideWireframeFactory.create(calendarModule));

    // Shares provideViewProvider with injectCalendarActivity, so the view given to the presenter
    // and the view set on the activity are one object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            CalendarModule_ProvidePresenterFactory.create(
                calendarModule,
                provideViewProvider,
                provideInteractorProvider,
                provideWireframeProvider));
  }

  @Override
  public void inject(CalendarActivity activity) {
    injectCalendarActivity(activity);
  }

  /**
   * With DoubleCheck, the first call builds the view and presenter and later calls return the same
   * pair, so two activities injected by one component share one presenter.
   */
  private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
    CalendarActivity_MembersInjector.injectView(instance, provideViewProvider.get());
    CalendarActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CalendarModule calendarModule;
    private MyAppComponent myAppComponent;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when a setter was skipped, so no
     * component is built with a missing dependency.
     */
    public CalendarComponent build() {
      Preconditions.checkBuilderRequirement(calendarModule, CalendarModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerCalendarComponent(calendarModule, myAppComponent);
    }

    /**
     * Null is rejected at once with NullPointerException rather than at build time.
     */
    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  /**
   * Adapts MyAppComponent.getPreferencesInstance to a Provider so the interactor factory can take
   * it like any other dependency; a null return becomes a NullPointerException.
   */
  private static class develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance
      implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(
        MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      return Preconditions.checkNotNull(
          myAppComponent.getPreferencesInstance(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
