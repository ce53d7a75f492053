/*
 * Supplies the CalendarView returned by CalendarModule.provideView, with get delegating to the
 * static provideView so both paths share one null check.
 */
package develop.lets.craze.modules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.calendar.core.view.CalendarView;

public final class CalendarModule_ProvideViewFactory implements Factory<CalendarView> {
  private final CalendarModule module;

  public CalendarModule_ProvideViewFactory(CalendarModule module) {
    this.module = module;
  }

  @Override
  public CalendarView get() {
    return provideView(module);
  }

  public static CalendarModule_ProvideViewFactory create(CalendarModule module) {
    return new CalendarModule_ProvideViewFactory(module);
  }

  public static CalendarView provideView(CalendarModule module) {
    // A null view throws NullPointerException here; nothing is cached, so each get repeats the
    // module call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
