/*
 * Adapts MapModule.providePresenter to the Factory interface. Each get resolves the view,
 * interactor and wireframe providers, in that order, hands them to the module and rejects a null
 * presenter. Since DaggerMapComponent passes DoubleCheck-wrapped providers, the presenter shares
 * the same view, interactor and wireframe instances that the rest of the component uses.
 */
package develop.lets.craze.modules.home.submodules.map.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.map.core.interactor.MapInteractor;
import develop.lets.craze.modules.home.submodules.map.core.presenter.MapPresenter;
import develop.lets.craze.modules.home.submodules.map.core.view.MapView;
import develop.lets.craze.modules.home.submodules.map.wireframe.MapWireframe;

import javax.inject.Provider;

public final class MapModule_ProvidePresenterFactory implements Factory<MapPresenter> {
  private final MapModule module;

  private final Provider<MapView> viewProvider;

  private final Provider<MapInteractor> interactorProvider;

  private final Provider<MapWireframe> wireframeProvider;

  public MapModule_ProvidePresenterFactory(
      MapModule module,
      Provider<MapView> viewProvider,
      Provider<MapInteractor> interactorProvider,
      Provider<MapWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public MapPresenter get() {
    // Resolving the interactor provider here may in turn resolve preferences, API service and
    // Realm if the interactor has not been created yet.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static MapModule_ProvidePresenterFactory create(
      MapModule module,
      Provider<MapView> viewProvider,
      Provider<MapInteractor> interactorProvider,
      Provider<MapWireframe> wireframeProvider) {
    return new MapModule_ProvidePresenterFactory(
        module,
        viewProvider,
        interactorProvider,
        wireframeProvider);
  }

  /**
   * Static helper that lets callers supply the three collaborators directly.
   */
  public static MapPresenter providePresenter(
      MapModule instance,
      MapView view,
      MapInteractor interactor,
      MapWireframe wireframe) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
