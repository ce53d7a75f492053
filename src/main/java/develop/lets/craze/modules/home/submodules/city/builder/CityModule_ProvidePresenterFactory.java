/*
 * Dagger factory that produces a CityPresenter through CityModule.providePresenter, which receives
 * a CityView, a CityInteractor and a CityWireframe. Each dependency comes from its own provider,
 * so a presenter can be built only when all three can. In DaggerCityComponent those providers are
 * memoizing, so the presenter gets the same view instance that is later injected into
 * FragmentCity.
 */
package develop.lets.craze.modules.home.submodules.city.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.city.core.interactor.CityInteractor;
import develop.lets.craze.modules.home.submodules.city.core.presenter.CityPresenter;
import develop.lets.craze.modules.home.submodules.city.core.view.CityView;
import develop.lets.craze.modules.home.submodules.city.wireframe.CityWireframe;

import javax.inject.Provider;

public final class CityModule_ProvidePresenterFactory implements Factory<CityPresenter> {
  private final CityModule module;

  private final Provider<CityView> viewProvider;

  private final Provider<CityInteractor> interactorProvider;

  private final Provider<CityWireframe> wireframeProvider;

  public CityModule_ProvidePresenterFactory(CityModule module, Provider<CityView> viewProvider,
      Provider<CityInteractor> interactorProvider, Provider<CityWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public CityPresenter get() {
    // Dependencies resolve in argument order: view, then interactor, then wireframe. An exception
    // from any provider stops the call before the module method runs.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static CityModule_ProvidePresenterFactory create(CityModule module,
      Provider<CityView> viewProvider, Provider<CityInteractor> interactorProvider,
      Provider<CityWireframe> wireframeProvider) {
    return new CityModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static CityPresenter providePresenter(CityModule instance, CityView view,
      CityInteractor interactor, CityWireframe wireframe) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
