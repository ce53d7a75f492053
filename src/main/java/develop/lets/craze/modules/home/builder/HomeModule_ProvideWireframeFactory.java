/*
 * Wraps the home module's wireframe method as a factory. Each get asks the stored module for a
 * wireframe and throws with a message if the module returns null, and nothing is cached at this
 * level.
 */
package develop.lets.craze.modules.home.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.wireframe.HomeWireframe;

public final class HomeModule_ProvideWireframeFactory implements Factory<HomeWireframe> {
  private final HomeModule module;

  public HomeModule_ProvideWireframeFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeWireframe get() {
    return provideWireframe(module);
  }

  public static HomeModule_ProvideWireframeFactory create(HomeModule module) {
    return new HomeModule_ProvideWireframeFactory(module);
  }

  /**
   * Static so the module method can be run without a factory instance, with the same null check as
   * get.
   */
  public static HomeWireframe provideWireframe(HomeModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
