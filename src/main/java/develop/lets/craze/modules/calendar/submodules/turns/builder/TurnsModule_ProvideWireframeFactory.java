/*
 * Supplies the TurnsWireframe returned by TurnsModule.provideWireframe; get and the static
 * provideWireframe run the same module call and null check.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.calendar.submodules.turns.wireframe.TurnsWireframe;

public final class TurnsModule_ProvideWireframeFactory implements Factory<TurnsWireframe> {
  private final TurnsModule module;

  public TurnsModule_ProvideWireframeFactory(TurnsModule module) {
    this.module = module;
  }

  @Override
  public TurnsWireframe get() {
    return provideWireframe(module);
  }

  public static TurnsModule_ProvideWireframeFactory create(TurnsModule module) {
    return new TurnsModule_ProvideWireframeFactory(module);
  }

  public static TurnsWireframe provideWireframe(TurnsModule module) {
    // Rejects a null wireframe with NullPointerException. Each call reaches the module again,
    // since caching is left to the component's DoubleCheck wrapper.
    return Preconditions.checkNotNull(
        module.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
