/*
 * Produces a HomePresenter by handing a view, an interactor and a wireframe to the home module.
 * get fetches one value from each provider in that order and passes them to the static
 * providePresenter, which throws if the module returns null. In the component all three providers
 * are cached, so repeated calls receive the same collaborators.
 */
package develop.lets.craze.modules.home.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.core.interactor.HomeInteractor;
import develop.lets.craze.modules.home.core.presenter.HomePresenter;
import develop.lets.craze.modules.home.core.view.HomeView;
import develop.lets.craze.modules.home.wireframe.HomeWireframe;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<HomeView> viewProvider;

  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<HomeWireframe> wireframeProvider;

  public HomeModule_ProvidePresenterFactory(
      HomeModule module,
      Provider<HomeView> viewProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<HomeWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  /**
   * This level does no caching, and each call asks the module for a new presenter. The component's
   * DoubleCheck wrapper is what keeps it to one.
   */
  @Override
  public HomePresenter get() {
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static HomeModule_ProvidePresenterFactory create(
      HomeModule module,
      Provider<HomeView> viewProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<HomeWireframe> wireframeProvider) {
    return new HomeModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * Static so the module method can be called without a factory. A null result throws instead of
   * being returned.
   */
  public static HomePresenter providePresenter(
      HomeModule instance, HomeView view, HomeInteractor interactor, HomeWireframe wireframe) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
