/*
 * Creates a DealsPresenter from a view, an interactor and a wireframe, each reached lazily through
 * a provider and handed to the module's providePresenter. get resolves view, then interactor, then
 * wireframe on every call. Whether presenters share those objects therefore depends on the
 * providers given to create. DaggerDealsComponent passes DoubleCheck-wrapped ones, so its
 * presenter shares the fragment's view.
 */
package develop.lets.craze.modules.home.submodules.deals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.deals.core.interactor.DealsInteractor;
import develop.lets.craze.modules.home.submodules.deals.core.presenter.DealsPresenter;
import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView;
import develop.lets.craze.modules.home.submodules.deals.wireframe.DealsWireframe;

import javax.inject.Provider;

public final class DealsModule_ProvidePresenterFactory implements Factory<DealsPresenter> {
  private final DealsModule module;

  private final Provider<DealsView> viewProvider;

  private final Provider<DealsInteractor> interactorProvider;

  private final Provider<DealsWireframe> wireframeProvider;

  public DealsModule_ProvidePresenterFactory(
      DealsModule module,
      Provider<DealsView> viewProvider,
      Provider<DealsInteractor> interactorProvider,
      Provider<DealsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public DealsPresenter get() {
    // With the cached component providers, the first call here also builds the interactor, which
    // pulls preferences, the API service and Realm from the app component.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static DealsModule_ProvidePresenterFactory create(
      DealsModule module,
      Provider<DealsView> viewProvider,
      Provider<DealsInteractor> interactorProvider,
      Provider<DealsWireframe> wireframeProvider) {
    return new DealsModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static DealsPresenter providePresenter(DealsModule instance, DealsView view, DealsInteractor interactor, DealsWireframe wireframe) {
    // Rejects a null presenter from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
