/*
 * Fills the presenter and calendar-view fields of a FragmentPlannerCalendar from two providers.
 * injectMembers takes one value from each provider, presenter first and then view, and writes each
 * straight into its field through the static setters. The component calls those setters directly
 * as well. No null check is made here, so whatever a provider returns is stored.
 */
package develop.lets.craze.modules.planner.submodules.calendar;

import dagger.MembersInjector;

import develop.lets.craze.modules.planner.submodules.calendar.core.presenter.CalendarPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView;

import javax.inject.Provider;

public final class FragmentPlannerCalendar_MembersInjector
    implements MembersInjector<FragmentPlannerCalendar> {
  /**
   * A value is pulled from each provider on every injectMembers call, so whether fragments share
   * one instance depends only on the providers passed in.
   */
  private final Provider<CalendarPlannerPresenter> presenterProvider;

  private final Provider<CalendarPlannerView> viewProvider;

  public FragmentPlannerCalendar_MembersInjector(
      Provider<CalendarPlannerPresenter> presenterProvider,
      Provider<CalendarPlannerView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentPlannerCalendar> create(
      Provider<CalendarPlannerPresenter> presenterProvider,
      Provider<CalendarPlannerView> viewProvider) {
    return new FragmentPlannerCalendar_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentPlannerCalendar instance) {
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(
      FragmentPlannerCalendar instance, CalendarPlannerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentPlannerCalendar instance, CalendarPlannerView view) {
    instance.calendarView = view;
  }
}
