/*
 * Supplies the ReservationsWireframe from the module's provideWireframe, running that method anew
 * on each get() and failing with an exception on a null result. Caching, when wanted, comes from
 * the DoubleCheck wrapper that DaggerReservationsComponent puts around it, where the presenter is
 * its consumer.
 */
package develop.lets.craze.modules.reservations.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.reservations.wireframe.ReservationsWireframe;

public final class ReservationsModule_ProvideWireframeFactory implements Factory<ReservationsWireframe> {
  private final ReservationsModule module;

  public ReservationsModule_ProvideWireframeFactory(ReservationsModule module) {
    this.module = module;
  }

  @Override
  public develop.lets.craze.modules.reservations.wireframe.ReservationsWireframe get() {
    return provideWireframe(module);
  }

  public static ReservationsModule_ProvideWireframeFactory create(ReservationsModule module) {
    return new ReservationsModule_ProvideWireframeFactory(module);
  }

  public static ReservationsWireframe provideWireframe(ReservationsModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
