/*
 * Supplies a TicketBoardPresenter by resolving view, interactor and wireframe from three providers
 * and passing them to TicketModule.providePresenter, rejecting a null result. Nothing is cached
 * here: each get asks all three providers again and calls the module again. A caller that needs a
 * single presenter must wrap this factory, as DoubleCheck does in the ticket component.
 */
package develop.lets.craze.modules.ticket.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.core.interactor.TicketBoardInteractor;
import develop.lets.craze.modules.ticket.core.presenter.TicketBoardPresenter;
import develop.lets.craze.modules.ticket.core.view.TicketBoardView;
import develop.lets.craze.modules.ticket.wireframe.TicketBoardWireframe;

import javax.inject.Provider;

public final class TicketModule_ProvidePresenterFactory implements Factory<TicketBoardPresenter> {
  private final TicketModule module;

  private final Provider<TicketBoardView> viewProvider;

  private final Provider<TicketBoardInteractor> interactorProvider;

  private final Provider<TicketBoardWireframe> wireframeProvider;

  public TicketModule_ProvidePresenterFactory(TicketModule module,
      Provider<TicketBoardView> viewProvider, Provider<TicketBoardInteractor> interactorProvider,
      Provider<TicketBoardWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public TicketBoardPresenter get() {
    // Dependencies are resolved left to right: view, then interactor, then wireframe. If any
    // provider throws, the module method is never reached.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static TicketModule_ProvidePresenterFactory create(TicketModule module,
      Provider<TicketBoardView> viewProvider, Provider<TicketBoardInteractor> interactorProvider,
      Provider<TicketBoardWireframe> wireframeProvider) {
    return new TicketModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * Static, so callers holding already-resolved objects can build a presenter without providers.
   * It fails with NullPointerException if the module returns null.
   */
  public static TicketBoardPresenter providePresenter(TicketModule instance, TicketBoardView view,
      TicketBoardInteractor interactor, TicketBoardWireframe wireframe) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
