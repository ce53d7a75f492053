/*
 * Supplies the TicketBoardView by calling TicketModule.provideView on each get, with no caching of
 * its own, and fails with NullPointerException if the module returns null.
 */
package develop.lets.craze.modules.ticket.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.core.view.TicketBoardView;

public final class TicketModule_ProvideViewFactory implements Factory<TicketBoardView> {
  private final TicketModule module;

  public TicketModule_ProvideViewFactory(TicketModule module) {
    this.module = module;
  }

  @Override
  public TicketBoardView get() {
    // The module instance passed to create is the one used for every call.
    return provideView(module);
  }

  public static TicketModule_ProvideViewFactory create(TicketModule module) {
    return new TicketModule_ProvideViewFactory(module);
  }

  public static TicketBoardView provideView(TicketModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
