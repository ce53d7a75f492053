/*
 * Returns the CalendarPlannerWireframe made by the module's provideWireframe method, which takes
 * no arguments. Each get calls the module anew; in the component this factory sits behind
 * DoubleCheck, so the presenter receives one shared wireframe per component.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.calendar.wireframe.CalendarPlannerWireframe;

public final class CalendarPlannerModule_ProvideWireframeFactory
    implements Factory<CalendarPlannerWireframe> {
  private final CalendarPlannerModule module;

  public CalendarPlannerModule_ProvideWireframeFactory(CalendarPlannerModule module) {
    this.module = module;
  }

  @Override
  public CalendarPlannerWireframe get() {
    return provideWireframe(module);
  }

  public static CalendarPlannerModule_ProvideWireframeFactory create(CalendarPlannerModule module) {
    return new CalendarPlannerModule_ProvideWireframeFactory(module);
  }

  /**
   * A null return from the module is rejected here with a NullPointerException and the message
   * shown.
   */
  public static CalendarPlannerWireframe provideWireframe(CalendarPlannerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
