/*
 * Supplies the guests wireframe from the module's provideWireframe each time get runs; the static
 * provideWireframe lets callers skip the factory and still get the null check.
 */
package develop.lets.craze.modules.guests.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.guests.wireframe.GuestsWireframe;

public final class GuestsModule_ProvideWireframeFactory implements Factory<GuestsWireframe> {
  private final GuestsModule module;

  public GuestsModule_ProvideWireframeFactory(GuestsModule module) {
    this.module = module;
  }

  @Override
  public GuestsWireframe get() {
    return provideWireframe(module);
  }

  public static GuestsModule_ProvideWireframeFactory create(GuestsModule module) {
    return new GuestsModule_ProvideWireframeFactory(module);
  }

  public static GuestsWireframe provideWireframe(GuestsModule instance) {
    // A null wireframe throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
