/*
 * Supplies a VenueActivityView by calling the module's provideView. Each get() calls the module
 * again without caching, and a null return becomes a NullPointerException.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView;

public final class VenueActivityModule_ProvideViewFactory implements Factory<VenueActivityView> {
  private final VenueActivityModule module;

  public VenueActivityModule_ProvideViewFactory(VenueActivityModule module) {
    this.module = module;
  }

  @Override
  public VenueActivityView get() {
    return provideView(module);
  }

  public static VenueActivityModule_ProvideViewFactory create(VenueActivityModule module) {
    return new VenueActivityModule_ProvideViewFactory(module);
  }

  /**
   * In the activity component this runs once, when the DoubleCheck wrapper first asks for the
   * view. That first request happens through either the presenter or inject.
   */
  public static VenueActivityView provideView(VenueActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
