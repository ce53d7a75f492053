/*
 * Supplies a DealsWireframe by calling the module's provideWireframe on every get, without
 * caching. The static provideWireframe rejects a null result with a NullPointerException that
 * carries a message.
 */
package develop.lets.craze.modules.home.submodules.deals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.deals.wireframe.DealsWireframe;

public final class DealsModule_ProvideWireframeFactory implements Factory<DealsWireframe> {
  private final DealsModule module;

  public DealsModule_ProvideWireframeFactory(DealsModule module) {
    this.module = module;
  }

  @Override
  public DealsWireframe get() {
    return provideWireframe(module);
  }

  public static DealsModule_ProvideWireframeFactory create(DealsModule module) {
    return new DealsModule_ProvideWireframeFactory(module);
  }

  public static DealsWireframe provideWireframe(DealsModule instance) {
    // Callers that hold a module can use this directly, without making a factory.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
