/*
 * Supplies a VenueWireframe by calling the module's provideWireframe. Nothing is cached, so each
 * get() makes a fresh module call, and a null return becomes a NullPointerException.
 */
package develop.lets.craze.modules.venue.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.wireframe.VenueWireframe;

public final class VenueModule_ProvideWireframeFactory implements Factory<VenueWireframe> {
  private final VenueModule module;

  public VenueModule_ProvideWireframeFactory(VenueModule module) {
    this.module = module;
  }

  @Override
  public VenueWireframe get() {
    return provideWireframe(module);
  }

  public static VenueModule_ProvideWireframeFactory create(VenueModule module) {
    return new VenueModule_ProvideWireframeFactory(module);
  }

  /**
   * Adds only the null check on the module's result; any exception thrown by provideWireframe
   * passes through unchanged.
   */
  public static VenueWireframe provideWireframe(VenueModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
