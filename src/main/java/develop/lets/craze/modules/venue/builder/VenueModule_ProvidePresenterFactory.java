/*
 * Supplies a VenuePresenter built from a view, an interactor and a wireframe. The factory stores
 * providers rather than the objects themselves. Each get() resolves all three at call time, in the
 * order view, interactor, wireframe, and hands them to the module's providePresenter. A null
 * result is rejected with a NullPointerException.
 */
package develop.lets.craze.modules.venue.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.core.interactor.VenueInteractor;
import develop.lets.craze.modules.venue.core.presenter.VenuePresenter;
import develop.lets.craze.modules.venue.core.view.VenueView;
import develop.lets.craze.modules.venue.wireframe.VenueWireframe;

import javax.inject.Provider;

public final class VenueModule_ProvidePresenterFactory implements Factory<VenuePresenter> {
  private final VenueModule module;

  private final Provider<VenueView> viewProvider;

  private final Provider<VenueInteractor> interactorProvider;

  private final Provider<VenueWireframe> wireframeProvider;

  public VenueModule_ProvidePresenterFactory(VenueModule module, Provider<VenueView> viewProvider, Provider<VenueInteractor> interactorProvider, Provider<VenueWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public VenuePresenter get() {
    // Calling get() on this factory directly builds a new presenter every time. Whether the view,
    // interactor and wireframe are shared depends on the providers passed in, which
    // DaggerVenueComponent wraps in DoubleCheck.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static VenueModule_ProvidePresenterFactory create(VenueModule module, Provider<VenueView> viewProvider, Provider<VenueInteractor> interactorProvider, Provider<VenueWireframe> wireframeProvider) {
    return new VenueModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static VenuePresenter providePresenter(VenueModule instance, VenueView view, VenueInteractor interactor, VenueWireframe wireframe) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
