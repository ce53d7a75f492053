/*
 * Supplies the TicketPromotersWireframe by calling TicketPromotersModule.provideWireframe on every
 * get. It stores only the module, caches nothing and rejects a null result with a
 * NullPointerException.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.submodules.promoters.wireframe.TicketPromotersWireframe;

public final class TicketPromotersModule_ProvideWireframeFactory implements Factory<TicketPromotersWireframe> {
  private final TicketPromotersModule module;

  public TicketPromotersModule_ProvideWireframeFactory(TicketPromotersModule module) {
    this.module = module;
  }

  @Override
  public TicketPromotersWireframe get() {
    return provideWireframe(module);
  }

  public static TicketPromotersModule_ProvideWireframeFactory create(TicketPromotersModule module) {
    return new TicketPromotersModule_ProvideWireframeFactory(module);
  }

  public static TicketPromotersWireframe provideWireframe(TicketPromotersModule instance) {
    // Static, so a caller with the module in hand can get the same null-checked wireframe without
    // creating a factory.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
