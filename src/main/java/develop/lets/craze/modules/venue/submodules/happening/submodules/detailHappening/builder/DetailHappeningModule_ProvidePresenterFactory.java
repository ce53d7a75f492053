/*
 * Supplies a DetailHappeningPresenter by handing a view, an interactor and a wireframe to the
 * module's providePresenter. get() resolves all three Providers on each call and delegates to the
 * static providePresenter, which rejects a null result with a NullPointerException. The factory
 * keeps no instance, so repeated get() calls ask the module again; any sharing comes only from how
 * the caller wraps the providers.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor.DetailHappeningInteractor;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter.DetailHappeningPresenter;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe.DetailHappeningWireframe;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailHappeningModule_ProvidePresenterFactory implements Factory<DetailHappeningPresenter> {
  private final DetailHappeningModule module;

  private final Provider<DetailHappeningView> viewProvider;

  private final Provider<DetailHappeningInteractor> interactorProvider;

  private final Provider<DetailHappeningWireframe> wireframeProvider;

  public DetailHappeningModule_ProvidePresenterFactory(DetailHappeningModule module,
      Provider<DetailHappeningView> viewProvider,
      Provider<DetailHappeningInteractor> interactorProvider,
      Provider<DetailHappeningWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public DetailHappeningPresenter get() {
    // Arguments are evaluated left to right, so the view is resolved before the interactor and the
    // wireframe; if any provider fails, the call stops before the module is reached.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static DetailHappeningModule_ProvidePresenterFactory create(
      DetailHappeningModule module, Provider<DetailHappeningView> viewProvider,
      Provider<DetailHappeningInteractor> interactorProvider,
      Provider<DetailHappeningWireframe> wireframeProvider) {
    return new DetailHappeningModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  // Static, so callers holding plain values can build a presenter without Provider wrappers.
  public static DetailHappeningPresenter providePresenter(DetailHappeningModule instance,
      DetailHappeningView view, DetailHappeningInteractor interactor,
      DetailHappeningWireframe wireframe) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
