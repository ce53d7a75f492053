/*
 * Supplies a HappeningPresenter by calling the HappeningModule's providePresenter method with a
 * view, an interactor and a wireframe taken from three providers. Whether those parts are shared
 * or new on each call depends on the providers given to create; DaggerHappeningComponent passes
 * cached ones. The static providePresenter can also be called directly with values that are
 * already built.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.happening.core.interactor.HappeningInteractor;
import develop.lets.craze.modules.venue.submodules.happening.core.presenter.HappeningPresenter;
import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView;
import develop.lets.craze.modules.venue.submodules.happening.wireframe.HappeningWireframe;

import javax.inject.Provider;

public final class HappeningModule_ProvidePresenterFactory implements Factory<HappeningPresenter> {
  private final HappeningModule module;

  private final Provider<HappeningView> viewProvider;

  private final Provider<HappeningInteractor> interactorProvider;

  private final Provider<HappeningWireframe> wireframeProvider;

  public HappeningModule_ProvidePresenterFactory(HappeningModule module,
      Provider<HappeningView> viewProvider, Provider<HappeningInteractor> interactorProvider,
      Provider<HappeningWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public HappeningPresenter get() {
    // Each get resolves the view, interactor and wireframe in that order and calls the module
    // again. The factory caches nothing itself; the component's DoubleCheck wrapper is what keeps
    // a single presenter.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static HappeningModule_ProvidePresenterFactory create(HappeningModule module,
      Provider<HappeningView> viewProvider, Provider<HappeningInteractor> interactorProvider,
      Provider<HappeningWireframe> wireframeProvider) {
    return new HappeningModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static HappeningPresenter providePresenter(HappeningModule instance, HappeningView view,
      HappeningInteractor interactor, HappeningWireframe wireframe) {
    // If the module returns null, this throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
