/*
 * Returns the CalendarPlannerView made by the module's provideView method, with no other
 * dependencies involved. Every get asks the module again, and the component makes this a single
 * shared view by wrapping the factory in DoubleCheck.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView;

public final class CalendarPlannerModule_ProvideViewFactory implements Factory<CalendarPlannerView> {
  private final CalendarPlannerModule module;

  public CalendarPlannerModule_ProvideViewFactory(CalendarPlannerModule module) {
    this.module = module;
  }

  @Override
  public CalendarPlannerView get() {
    return provideView(module);
  }

  public static CalendarPlannerModule_ProvideViewFactory create(CalendarPlannerModule module) {
    return new CalendarPlannerModule_ProvideViewFactory(module);
  }

  /**
   * A null view from the module fails here with a NullPointerException and the message shown.
   */
  public static CalendarPlannerView provideView(CalendarPlannerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
