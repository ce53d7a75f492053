/*
 * Adapts the module's provideWireframe to a Factory. Each get calls the module anew, and a null
 * wireframe throws NullPointerException.
 */
package develop.lets.craze.modules.home.submodules.parties.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.parties.wireframe.PartiesWireframe;

public final class PartiesModule_ProvideWireframeFactory implements Factory<PartiesWireframe> {
  private final PartiesModule module;

  public PartiesModule_ProvideWireframeFactory(PartiesModule module) {
    this.module = module;
  }

  @Override
  public PartiesWireframe get() {
    return provideWireframe(module);
  }

  public static PartiesModule_ProvideWireframeFactory create(PartiesModule module) {
    return new PartiesModule_ProvideWireframeFactory(module);
  }

  /**
   * Static form with the same check. The parties component reaches it only through its cached
   * wireframe provider.
   */
  public static PartiesWireframe provideWireframe(PartiesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
