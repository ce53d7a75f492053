/*
 * Supplies a VenueView by calling the module's provideView. Each get() calls the module again, and
 * a null return becomes a NullPointerException carrying the message below.
 */
package develop.lets.craze.modules.venue.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.core.view.VenueView;

public final class VenueModule_ProvideViewFactory implements Factory<VenueView> {
  private final VenueModule module;

  public VenueModule_ProvideViewFactory(VenueModule module) {
    this.module = module;
  }

  @Override
  public VenueView get() {
    return provideView(module);
  }

  public static VenueModule_ProvideViewFactory create(VenueModule module) {
    return new VenueModule_ProvideViewFactory(module);
  }

  /**
   * Being static, this lets code that already holds a module get a null-checked view without
   * building a factory.
   */
  public static VenueView provideView(VenueModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
