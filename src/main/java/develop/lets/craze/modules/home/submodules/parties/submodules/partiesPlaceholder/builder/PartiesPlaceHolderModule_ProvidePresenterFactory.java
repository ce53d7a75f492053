/*
 * Creates the screen's presenter from a view, an interactor and a wireframe by delegating to the
 * module's providePresenter method. Each get resolves the three providers in that order and calls
 * the module once, with no caching of its own. The component wraps this factory in DoubleCheck, so
 * the presenter is built only on the first request. The static providePresenter lets callers that
 * already hold the three dependencies build a presenter without providers.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.PartiesPlaceHolderInteractor;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter.PartiesPlaceHolderPresenter;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe.PartiesPlaceHolderWireframe;

import javax.inject.Provider;

public final class PartiesPlaceHolderModule_ProvidePresenterFactory implements Factory<PartiesPlaceHolderPresenter> {
  private final PartiesPlaceHolderModule module;

  private final Provider<PartiesPlaceHolderView> viewProvider;

  private final Provider<PartiesPlaceHolderInteractor> interactorProvider;

  private final Provider<PartiesPlaceHolderWireframe> wireframeProvider;

  public PartiesPlaceHolderModule_ProvidePresenterFactory(PartiesPlaceHolderModule module,
      Provider<PartiesPlaceHolderView> viewProvider,
      Provider<PartiesPlaceHolderInteractor> interactorProvider,
      Provider<PartiesPlaceHolderWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public PartiesPlaceHolderPresenter get() {
    // When the view provider is cached, as it is in the component, this call is what first creates
    // the view, and the fragment later receives that same instance.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static PartiesPlaceHolderModule_ProvidePresenterFactory create(
      PartiesPlaceHolderModule module, Provider<PartiesPlaceHolderView> viewProvider,
      Provider<PartiesPlaceHolderInteractor> interactorProvider,
      Provider<PartiesPlaceHolderWireframe> wireframeProvider) {
    return new PartiesPlaceHolderModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static PartiesPlaceHolderPresenter providePresenter(PartiesPlaceHolderModule instance,
      PartiesPlaceHolderView view, PartiesPlaceHolderInteractor interactor,
      PartiesPlaceHolderWireframe wireframe) {
    // A null from the module's method is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
