/*
 * Supplies the TicketPromotersView by calling TicketPromotersModule.provideView on every get,
 * keeping no result between calls. A null view from the module is turned into a
 * NullPointerException.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView;

public final class TicketPromotersModule_ProvideViewFactory implements Factory<TicketPromotersView> {
  private final TicketPromotersModule module;

  public TicketPromotersModule_ProvideViewFactory(TicketPromotersModule module) {
    this.module = module;
  }

  @Override
  public TicketPromotersView get() {
    // Uses the module given to create for every call, so all views come from that one module
    // instance.
    return provideView(module);
  }

  public static TicketPromotersModule_ProvideViewFactory create(TicketPromotersModule module) {
    return new TicketPromotersModule_ProvideViewFactory(module);
  }

  public static TicketPromotersView provideView(TicketPromotersModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
