/*
 * Fills the view and presenter fields of a CalendarActivity from two javax.inject providers.
 * injectMembers asks the view provider first and the presenter provider second, then assigns each
 * result straight to the activity's fields. The static inject methods do the same assignment for
 * callers that already hold the objects, as DaggerCalendarComponent does.
 */
package develop.lets.craze.modules.calendar;

import dagger.MembersInjector;

import develop.lets.craze.modules.calendar.core.presenter.CalendarPresenter;
import develop.lets.craze.modules.calendar.core.view.CalendarView;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<CalendarView> viewProvider;

  private final Provider<CalendarPresenter> presenterProvider;

  public CalendarActivity_MembersInjector(
      Provider<CalendarView> viewProvider, Provider<CalendarPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<CalendarView> viewProvider, Provider<CalendarPresenter> presenterProvider) {
    return new CalendarActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // This injector keeps nothing between calls, so each injectMembers call runs get on both
    // providers again unless the providers cache their own results.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's view field must be reachable from this package;
   * the value is assigned as given, null included.
   */
  public static void injectView(CalendarActivity instance, CalendarView view) {
    instance.view = view;
  }

  public static void injectPresenter(CalendarActivity instance, CalendarPresenter presenter) {
    instance.presenter = presenter;
  }
}
