/*
 * Sets the presenter and view fields of a FragmentTicketList from two providers. It can do this as
 * a reusable MembersInjector built by create, or through the static inject methods that a
 * component calls with values it already holds. Each injectMembers call asks each provider once,
 * presenter first, so the fragment receives whatever instance the provider hands out at that
 * moment.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList;

import dagger.MembersInjector;

import develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter.TicketListPresenter;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView;

import javax.inject.Provider;

public final class FragmentTicketList_MembersInjector implements MembersInjector<FragmentTicketList> {
  private final Provider<TicketListPresenter> presenterProvider;

  private final Provider<TicketListView> viewProvider;

  public FragmentTicketList_MembersInjector(Provider<TicketListPresenter> presenterProvider,
      Provider<TicketListView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentTicketList> create(
      Provider<TicketListPresenter> presenterProvider, Provider<TicketListView> viewProvider) {
    return new FragmentTicketList_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentTicketList instance) {
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentTicketList instance,
      TicketListPresenter presenter) {
    // Writes the field directly with no null check, so presenter cannot be private on
    // FragmentTicketList.
    instance.presenter = presenter;
  }

  public static void injectView(FragmentTicketList instance, TicketListView view) {
    instance.view = view;
  }
}
