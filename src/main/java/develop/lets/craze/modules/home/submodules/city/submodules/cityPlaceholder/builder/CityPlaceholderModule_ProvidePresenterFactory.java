/*
 * Builds the presenter for the city placeholder screen by resolving a view, an interactor and a
 * wireframe from three providers and handing them to the module's providePresenter method. Each
 * get call asks every provider again, so whether the parts are shared depends on those providers.
 * In DaggerCityPlaceholderComponent they are wrapped in DoubleCheck, which makes each of them
 * single per component. A null from the module becomes a NullPointerException.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor.CityPlaceholderInteractor;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter.CityPlaceholderPresenter;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe.CityPlaceholderWireframe;

import javax.inject.Provider;

public final class CityPlaceholderModule_ProvidePresenterFactory implements Factory<CityPlaceholderPresenter> {
  private final CityPlaceholderModule module;

  private final Provider<CityPlaceholderView> placeHolderViewProvider;

  private final Provider<CityPlaceholderInteractor> placeHolderInteractorProvider;

  private final Provider<CityPlaceholderWireframe> placeHolderWireframeProvider;

  public CityPlaceholderModule_ProvidePresenterFactory(CityPlaceholderModule module,
      Provider<CityPlaceholderView> placeHolderViewProvider,
      Provider<CityPlaceholderInteractor> placeHolderInteractorProvider,
      Provider<CityPlaceholderWireframe> placeHolderWireframeProvider) {
    this.module = module;
    this.placeHolderViewProvider = placeHolderViewProvider;
    this.placeHolderInteractorProvider = placeHolderInteractorProvider;
    this.placeHolderWireframeProvider = placeHolderWireframeProvider;
  }

  @Override
  public CityPlaceholderPresenter get() {
    // Providers are read in argument order: view, then interactor, then wireframe. Any of them may
    // build its value for the first time during this call.
    return providePresenter(module, placeHolderViewProvider.get(), placeHolderInteractorProvider.get(), placeHolderWireframeProvider.get());
  }

  public static CityPlaceholderModule_ProvidePresenterFactory create(CityPlaceholderModule module,
      Provider<CityPlaceholderView> placeHolderViewProvider,
      Provider<CityPlaceholderInteractor> placeHolderInteractorProvider,
      Provider<CityPlaceholderWireframe> placeHolderWireframeProvider) {
    return new CityPlaceholderModule_ProvidePresenterFactory(module, placeHolderViewProvider, placeHolderInteractorProvider, placeHolderWireframeProvider);
  }

  public static CityPlaceholderPresenter providePresenter(CityPlaceholderModule instance,
      CityPlaceholderView placeHolderView, CityPlaceholderInteractor placeHolderInteractor,
      CityPlaceholderWireframe placeHolderWireframe) {
    // Being static, this lets callers that already hold resolved parts skip the providers, while
    // keeping the same null rule as get.
    return Preconditions.checkNotNull(instance.providePresenter(placeHolderView, placeHolderInteractor, placeHolderWireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
