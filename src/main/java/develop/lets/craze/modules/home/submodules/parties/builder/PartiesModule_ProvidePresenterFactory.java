/*
 * Exposes the module's providePresenter method as a Factory. Each get reads a view, an interactor
 * and a wireframe from their providers and passes all three to the module. Nothing is cached here.
 * In the parties component all three providers are DoubleCheck-wrapped, so repeated gets reuse
 * those same dependency objects.
 */
package develop.lets.craze.modules.home.submodules.parties.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.parties.core.interactor.PartiesInteractor;
import develop.lets.craze.modules.home.submodules.parties.core.presenter.PartiesPresenter;
import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView;
import develop.lets.craze.modules.home.submodules.parties.wireframe.PartiesWireframe;

import javax.inject.Provider;

public final class PartiesModule_ProvidePresenterFactory implements Factory<PartiesPresenter> {
  private final PartiesModule module;

  private final Provider<PartiesView> viewProvider;

  private final Provider<PartiesInteractor> interactorProvider;

  private final Provider<PartiesWireframe> wireframeProvider;

  public PartiesModule_ProvidePresenterFactory(
      PartiesModule module,
      Provider<PartiesView> viewProvider,
      Provider<PartiesInteractor> interactorProvider,
      Provider<PartiesWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public PartiesPresenter get() {
    // Dependencies are read in the order view, interactor, wireframe. With a non-caching view
    // provider, each call could yield a different view from the one set on the fragment.
    return providePresenter(
        module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static PartiesModule_ProvidePresenterFactory create(
      PartiesModule module,
      Provider<PartiesView> viewProvider,
      Provider<PartiesInteractor> interactorProvider,
      Provider<PartiesWireframe> wireframeProvider) {
    return new PartiesModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * Static entry point. If the module returns null, this throws NullPointerException with the
   * message below.
   */
  public static PartiesPresenter providePresenter(
      PartiesModule instance,
      PartiesView view,
      PartiesInteractor interactor,
      PartiesWireframe wireframe) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
