/*
 * Supplies a VenueActivityPresenter assembled from a view, an interactor and a wireframe.
 * Dependencies arrive as providers and stay unresolved until get(). At that point it asks for the
 * view, then the interactor, then the wireframe, and passes all three to the module's
 * providePresenter. A presenter that comes back null is rejected with a NullPointerException
 * carrying the message below.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.activity.core.interactor.VenueActivityInteractor;
import develop.lets.craze.modules.venue.submodules.activity.core.presenter.VenueActivityPresenter;
import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView;
import develop.lets.craze.modules.venue.submodules.activity.wireframe.VenueActivityWireframe;

import javax.inject.Provider;

public final class VenueActivityModule_ProvidePresenterFactory implements Factory<VenueActivityPresenter> {
  private final VenueActivityModule module;

  private final Provider<VenueActivityView> viewProvider;

  private final Provider<VenueActivityInteractor> interactorProvider;

  private final Provider<VenueActivityWireframe> wireframeProvider;

  public VenueActivityModule_ProvidePresenterFactory(VenueActivityModule module,
      Provider<VenueActivityView> viewProvider,
      Provider<VenueActivityInteractor> interactorProvider,
      Provider<VenueActivityWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public VenueActivityPresenter get() {
    // Resolving the interactor may in turn resolve ApiService and Realm. A failure in
    // MyAppComponent therefore surfaces from this call when the presenter is first built.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static VenueActivityModule_ProvidePresenterFactory create(VenueActivityModule module,
      Provider<VenueActivityView> viewProvider, Provider<VenueActivityInteractor> interactorProvider,
      Provider<VenueActivityWireframe> wireframeProvider) {
    return new VenueActivityModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * Takes already-resolved objects, so it can be called without providers; it adds only the null
   * check on the result.
   */
  public static VenueActivityPresenter providePresenter(VenueActivityModule instance,
      VenueActivityView view, VenueActivityInteractor interactor, VenueActivityWireframe wireframe) {
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
