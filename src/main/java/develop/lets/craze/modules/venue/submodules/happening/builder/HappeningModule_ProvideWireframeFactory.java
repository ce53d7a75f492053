/*
 * Supplies a HappeningWireframe from HappeningModule.provideWireframe on every get. It takes no
 * input besides the module and caches nothing. If the module returns null, it throws
 * NullPointerException.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.happening.wireframe.HappeningWireframe;

public final class HappeningModule_ProvideWireframeFactory implements Factory<HappeningWireframe> {
  private final HappeningModule module;

  public HappeningModule_ProvideWireframeFactory(HappeningModule module) {
    this.module = module;
  }

  @Override
  public HappeningWireframe get() {
    return provideWireframe(module);
  }

  public static HappeningModule_ProvideWireframeFactory create(HappeningModule module) {
    return new HappeningModule_ProvideWireframeFactory(module);
  }

  /**
   * Static entry point used by get, and callable with any module instance without a factory
   * object.
   */
  public static HappeningWireframe provideWireframe(HappeningModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
