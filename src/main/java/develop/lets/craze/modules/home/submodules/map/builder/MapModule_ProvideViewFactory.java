/*
 * Adapts MapModule.provideView to the Factory interface. Each get calls the module again and
 * throws if the returned view is null.
 */
package develop.lets.craze.modules.home.submodules.map.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.map.core.view.MapView;

public final class MapModule_ProvideViewFactory implements Factory<MapView> {
  private final MapModule module;

  public MapModule_ProvideViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapView get() {
    return provideView(module);
  }

  public static MapModule_ProvideViewFactory create(MapModule module) {
    return new MapModule_ProvideViewFactory(module);
  }

  /**
   * No caching here; reuse of one view comes only from wrapping this factory in DoubleCheck.
   */
  public static MapView provideView(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
