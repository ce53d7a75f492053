/*
 * Supplies a VenueActivityWireframe by calling the module's provideWireframe. Each get() calls the
 * module again without caching, and a null return becomes a NullPointerException carrying the
 * message below.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.activity.wireframe.VenueActivityWireframe;

public final class VenueActivityModule_ProvideWireframeFactory implements Factory<VenueActivityWireframe> {
  private final VenueActivityModule module;

  public VenueActivityModule_ProvideWireframeFactory(VenueActivityModule module) {
    this.module = module;
  }

  @Override
  public VenueActivityWireframe get() {
    return provideWireframe(module);
  }

  public static VenueActivityModule_ProvideWireframeFactory create(VenueActivityModule module) {
    return new VenueActivityModule_ProvideWireframeFactory(module);
  }

  /**
   * In the activity component this is reached only while building the presenter, after the view
   * and interactor have been resolved.
   */
  public static VenueActivityWireframe provideWireframe(VenueActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
