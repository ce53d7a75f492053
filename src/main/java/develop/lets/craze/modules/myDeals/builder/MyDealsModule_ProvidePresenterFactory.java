/*
 * Creates a MyDealsPresenter by fetching a view, interactor and wireframe from their providers and
 * passing them to MyDealsModule.providePresenter. get() resolves the three providers on each call.
 * The static providePresenter serves callers that already hold the values, and both paths end in
 * the same null check.
 */
package develop.lets.craze.modules.myDeals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.myDeals.core.interactor.MyDealsInteractor;
import develop.lets.craze.modules.myDeals.core.presenter.MyDealsPresenter;
import develop.lets.craze.modules.myDeals.core.view.MyDealsView;
import develop.lets.craze.modules.myDeals.wireframe.MyDealsWireframe;

import javax.inject.Provider;

public final class MyDealsModule_ProvidePresenterFactory implements Factory<MyDealsPresenter> {
  private final MyDealsModule module;

  private final Provider<MyDealsView> viewProvider;

  private final Provider<MyDealsInteractor> interactorProvider;

  private final Provider<MyDealsWireframe> wireframeProvider;

  public MyDealsModule_ProvidePresenterFactory(MyDealsModule module,
      Provider<MyDealsView> viewProvider,
      Provider<MyDealsInteractor> interactorProvider,
      Provider<MyDealsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public MyDealsPresenter get() {
    // Whether the presenter shares its view, interactor and wireframe with other users depends on
    // the providers given here. In DaggerMyDealsComponent all three are memoized, so repeated
    // calls reuse them, while this factory itself still calls the module on every get().
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static MyDealsModule_ProvidePresenterFactory create(MyDealsModule module,
      Provider<MyDealsView> viewProvider,
      Provider<MyDealsInteractor> interactorProvider,
      Provider<MyDealsWireframe> wireframeProvider) {
    return new MyDealsModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static MyDealsPresenter providePresenter(MyDealsModule instance, MyDealsView view, MyDealsInteractor interactor, MyDealsWireframe wireframe) {
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
