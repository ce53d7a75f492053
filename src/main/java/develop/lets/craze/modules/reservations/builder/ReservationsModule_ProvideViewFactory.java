/*
 * Supplies the ReservationsView that the module's provideView returns, calling the module on every
 * get() with no caching of its own and throwing rather than returning null.
 * DaggerReservationsComponent wraps it so that one view serves both the activity and the
 * presenter.
 */
package develop.lets.craze.modules.reservations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.reservations.core.view.ReservationsView;

public final class ReservationsModule_ProvideViewFactory implements Factory<ReservationsView> {
  private final ReservationsModule module;

  public ReservationsModule_ProvideViewFactory(ReservationsModule module) {
    this.module = module;
  }

  @Override
  public develop.lets.craze.modules.reservations.core.view.ReservationsView get() {
    return provideView(module);
  }

  public static ReservationsModule_ProvideViewFactory create(ReservationsModule module) {
    return new ReservationsModule_ProvideViewFactory(module);
  }

  public static ReservationsView provideView(ReservationsModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
