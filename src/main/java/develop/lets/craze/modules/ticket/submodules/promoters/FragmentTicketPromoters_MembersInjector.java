/*
 * Fills a FragmentTicketPromoters' presenter and view fields by direct assignment, so those fields
 * must be reachable from this package. injectMembers pulls one object from each provider and
 * assigns the presenter first, then the view. The static inject methods let a component set each
 * field with objects it has already resolved, as DaggerTicketPromotersComponent does.
 */
package develop.lets.craze.modules.ticket.submodules.promoters;

import dagger.MembersInjector;

import develop.lets.craze.modules.ticket.submodules.promoters.core.presenter.TicketPromotersPresenter;
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView;

import javax.inject.Provider;

public final class FragmentTicketPromoters_MembersInjector implements MembersInjector<FragmentTicketPromoters> {
  private final Provider<TicketPromotersPresenter> presenterProvider;

  private final Provider<TicketPromotersView> viewProvider;

  public FragmentTicketPromoters_MembersInjector(Provider<TicketPromotersPresenter> presenterProvider,
      Provider<TicketPromotersView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentTicketPromoters> create(
      Provider<TicketPromotersPresenter> presenterProvider,
      Provider<TicketPromotersView> viewProvider) {
    return new FragmentTicketPromoters_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentTicketPromoters instance) {
    // Each call asks the providers again, so whether the fragment shares instances with other
    // injections depends on whether those providers cache.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentTicketPromoters instance,
      TicketPromotersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentTicketPromoters instance, TicketPromotersView view) {
    instance.view = view;
  }
}
