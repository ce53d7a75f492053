/*
 * Dagger factory that gets a CityWireframe from CityModule.provideWireframe, which takes no
 * dependencies. get() calls the static method each time.
 */
package develop.lets.craze.modules.home.submodules.city.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.city.wireframe.CityWireframe;

public final class CityModule_ProvideWireframeFactory implements Factory<CityWireframe> {
  private final CityModule module;

  public CityModule_ProvideWireframeFactory(CityModule module) {
    this.module = module;
  }

  @Override
  public CityWireframe get() {
    return provideWireframe(module);
  }

  public static CityModule_ProvideWireframeFactory create(CityModule module) {
    return new CityModule_ProvideWireframeFactory(module);
  }

  /**
   * Rejects a null wireframe with a NullPointerException, so injected code does not receive null.
   */
  public static CityWireframe provideWireframe(CityModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
