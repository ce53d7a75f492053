/*
 * Returns the TicketListView built by TicketListModule.provideView, calling the module again on
 * every get and throwing if it returns null. Because of this, the component caches the factory so
 * that presenter and fragment share one view.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView;

public final class TicketListModule_ProvideViewFactory implements Factory<TicketListView> {
  private final TicketListModule module;

  public TicketListModule_ProvideViewFactory(TicketListModule module) {
    this.module = module;
  }

  @Override
  public TicketListView get() {
    return provideView(module);
  }

  public static TicketListModule_ProvideViewFactory create(TicketListModule module) {
    return new TicketListModule_ProvideViewFactory(module);
  }

  public static TicketListView provideView(TicketListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
