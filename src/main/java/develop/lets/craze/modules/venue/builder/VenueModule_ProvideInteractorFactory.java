/*
 * Supplies a VenueInteractor by delegating to the module's provideInteractor. Both get() and the
 * static provideInteractor route through one call, which fails with a NullPointerException if the
 * module returns null.
 */
package develop.lets.craze.modules.venue.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.core.interactor.VenueInteractor;

public final class VenueModule_ProvideInteractorFactory implements Factory<VenueInteractor> {
  private final VenueModule module;

  public VenueModule_ProvideInteractorFactory(VenueModule module) {
    this.module = module;
  }

  @Override
  public VenueInteractor get() {
    return provideInteractor(module);
  }

  /**
   * Returns a new factory that caches nothing; each get() asks the module again, so reuse depends
   * on a DoubleCheck wrapper.
   */
  public static VenueModule_ProvideInteractorFactory create(VenueModule module) {
    return new VenueModule_ProvideInteractorFactory(module);
  }

  public static VenueInteractor provideInteractor(VenueModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
