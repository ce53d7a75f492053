/*
 * Builds the guests presenter from a view, an interactor and a wireframe via the module's
 * providePresenter. get reads the three providers and forwards their values with the module to the
 * static providePresenter, which fails on a null result. The factory only keeps references;
 * whether the inputs are shared across calls depends on the providers it was created with.
 */
package develop.lets.craze.modules.guests.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.guests.core.interactor.GuestsInteractor;
import develop.lets.craze.modules.guests.core.presenter.GuestsPresenter;
import develop.lets.craze.modules.guests.core.view.GuestsView;
import develop.lets.craze.modules.guests.wireframe.GuestsWireframe;

import javax.inject.Provider;

public final class GuestsModule_ProvidePresenterFactory implements Factory<GuestsPresenter> {
  private final GuestsModule module;

  private final Provider<GuestsView> viewProvider;

  private final Provider<GuestsInteractor> interactorProvider;

  private final Provider<GuestsWireframe> wireframeProvider;

  public GuestsModule_ProvidePresenterFactory(GuestsModule module,
      Provider<GuestsView> viewProvider, Provider<GuestsInteractor> interactorProvider,
      Provider<GuestsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public GuestsPresenter get() {
    // Providers are read in argument order, view, interactor, wireframe, so the interactor's own
    // dependencies are resolved between the view and the wireframe.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static GuestsModule_ProvidePresenterFactory create(GuestsModule module,
      Provider<GuestsView> viewProvider, Provider<GuestsInteractor> interactorProvider,
      Provider<GuestsWireframe> wireframeProvider) {
    return new GuestsModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static GuestsPresenter providePresenter(GuestsModule instance, GuestsView view,
      GuestsInteractor interactor, GuestsWireframe wireframe) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
