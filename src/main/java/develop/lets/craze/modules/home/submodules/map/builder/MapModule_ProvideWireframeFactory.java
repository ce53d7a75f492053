/*
 * Adapts MapModule.provideWireframe to the Factory interface. Each get calls the module once more
 * and throws a NullPointerException if it returns null.
 */
package develop.lets.craze.modules.home.submodules.map.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.map.wireframe.MapWireframe;

public final class MapModule_ProvideWireframeFactory implements Factory<MapWireframe> {
  private final MapModule module;

  public MapModule_ProvideWireframeFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapWireframe get() {
    return provideWireframe(module);
  }

  public static MapModule_ProvideWireframeFactory create(MapModule module) {
    return new MapModule_ProvideWireframeFactory(module);
  }

  /**
   * Any reuse of one wireframe instance depends on the caller wrapping this factory, as
   * DaggerMapComponent does with DoubleCheck.
   */
  public static MapWireframe provideWireframe(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWireframe(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
