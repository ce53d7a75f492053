/*
 * Supplies the TicketBoardWireframe by calling TicketModule.provideWireframe on each get. It holds
 * only the module, keeps no result between calls and turns a null result into a
 * NullPointerException.
 */
package develop.lets.craze.modules.ticket.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.wireframe.TicketBoardWireframe;

public final class TicketModule_ProvideWireframeFactory implements Factory<TicketBoardWireframe> {
  private final TicketModule module;

  public TicketModule_ProvideWireframeFactory(TicketModule module) {
    this.module = module;
  }

  @Override
  public TicketBoardWireframe get() {
    return provideWireframe(module);
  }

  public static TicketModule_ProvideWireframeFactory create(TicketModule module) {
    return new TicketModule_ProvideWireframeFactory(module);
  }

  public static TicketBoardWireframe provideWireframe(TicketModule instance) {
    // The static form lets a caller reach the same null check without building a factory.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
