/*
 * Supplies the CalendarWireframe returned by CalendarModule.provideWireframe; get and the static
 * provideWireframe run the same module call and null check.
 */
package develop.lets.craze.modules.calendar.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.calendar.wireframe.CalendarWireframe;

public final class CalendarModule_ProvideWireframeFactory implements Factory<CalendarWireframe> {
  private final CalendarModule module;

  public CalendarModule_ProvideWireframeFactory(CalendarModule module) {
    this.module = module;
  }

  @Override
  public CalendarWireframe get() {
    return provideWireframe(module);
  }

  public static CalendarModule_ProvideWireframeFactory create(CalendarModule module) {
    return new CalendarModule_ProvideWireframeFactory(module);
  }

  public static CalendarWireframe provideWireframe(CalendarModule module) {
    // Rejects a null wireframe with NullPointerException. Each call reaches the module again,
    // since caching is left to the DoubleCheck wrapper in the component.
    return Preconditions.checkNotNull(
        module.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
