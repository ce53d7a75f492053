/*
 * Returns the TicketListWireframe from TicketListModule.provideWireframe, which takes no
 * arguments, so this factory depends only on the module. Each get calls the module again, and a
 * null result throws with the message below instead of reaching the presenter.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.submodules.ticketList.wireframe.TicketListWireframe;

public final class TicketListModule_ProvideWireframeFactory implements Factory<TicketListWireframe> {
  private final TicketListModule module;

  public TicketListModule_ProvideWireframeFactory(TicketListModule module) {
    this.module = module;
  }

  @Override
  public TicketListWireframe get() {
    return provideWireframe(module);
  }

  public static TicketListModule_ProvideWireframeFactory create(TicketListModule module) {
    return new TicketListModule_ProvideWireframeFactory(module);
  }

  public static TicketListWireframe provideWireframe(TicketListModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
