/*
 * Supplies a TicketPromotersPresenter by resolving view, interactor and wireframe from three
 * providers and passing them to TicketPromotersModule.providePresenter. The factory holds only the
 * module and the providers, and get re-resolves them and calls the module on every use. A single
 * shared presenter therefore depends on a caching wrapper such as the DoubleCheck in the promoters
 * component. A null result is rejected instead of returned.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.ticket.submodules.promoters.core.interactor.TicketPromotersInteractor;
import develop.lets.craze.modules.ticket.submodules.promoters.core.presenter.TicketPromotersPresenter;
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView;
import develop.lets.craze.modules.ticket.submodules.promoters.wireframe.TicketPromotersWireframe;

import javax.inject.Provider;

public final class TicketPromotersModule_ProvidePresenterFactory implements Factory<TicketPromotersPresenter> {
  private final TicketPromotersModule module;

  private final Provider<TicketPromotersView> viewProvider;

  private final Provider<TicketPromotersInteractor> interactorProvider;

  private final Provider<TicketPromotersWireframe> wireframeProvider;

  public TicketPromotersModule_ProvidePresenterFactory(TicketPromotersModule module,
      Provider<TicketPromotersView> viewProvider,
      Provider<TicketPromotersInteractor> interactorProvider,
      Provider<TicketPromotersWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public TicketPromotersPresenter get() {
    // Resolution order is view, interactor, wireframe. An exception from an earlier provider stops
    // the later ones from being asked.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static TicketPromotersModule_ProvidePresenterFactory create(TicketPromotersModule module,
      Provider<TicketPromotersView> viewProvider,
      Provider<TicketPromotersInteractor> interactorProvider,
      Provider<TicketPromotersWireframe> wireframeProvider) {
    // create only stores its arguments. Nothing is resolved until get is called, so the providers
    // may still be building their objects lazily.
    return new TicketPromotersModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static TicketPromotersPresenter providePresenter(TicketPromotersModule instance,
      TicketPromotersView view, TicketPromotersInteractor interactor,
      TicketPromotersWireframe wireframe) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
