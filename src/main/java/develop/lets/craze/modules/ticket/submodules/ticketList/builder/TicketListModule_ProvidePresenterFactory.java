/*
 * Creates a TicketListPresenter by calling TicketListModule.providePresenter with a view, an
 * interactor and a wireframe, each drawn from its own provider. get evaluates the providers left
 * to right (view, interactor, wireframe), so any objects those providers build on demand are
 * created in that order. The factory holds only the module and the providers, and any caching
 * comes from a wrapper such as the DoubleCheck used in DaggerTicketListComponent.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.TicketListInteractor;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter.TicketListPresenter;
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView;
import develop.lets.craze.modules.ticket.submodules.ticketList.wireframe.TicketListWireframe;

import javax.inject.Provider;

public final class TicketListModule_ProvidePresenterFactory implements Factory<TicketListPresenter> {
  private final TicketListModule module;

  private final Provider<TicketListView> viewProvider;

  private final Provider<TicketListInteractor> interactorProvider;

  private final Provider<TicketListWireframe> wireframeProvider;

  public TicketListModule_ProvidePresenterFactory(TicketListModule module,
      Provider<TicketListView> viewProvider, Provider<TicketListInteractor> interactorProvider,
      Provider<TicketListWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public TicketListPresenter get() {
    // Every call asks all three providers again, so uncached providers would give each presenter
    // its own view, interactor and wireframe.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static TicketListModule_ProvidePresenterFactory create(TicketListModule module,
      Provider<TicketListView> viewProvider, Provider<TicketListInteractor> interactorProvider,
      Provider<TicketListWireframe> wireframeProvider) {
    return new TicketListModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static TicketListPresenter providePresenter(TicketListModule instance, TicketListView view,
      TicketListInteractor interactor, TicketListWireframe wireframe) {
    // Turns a null presenter from the module into an immediate exception with this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
