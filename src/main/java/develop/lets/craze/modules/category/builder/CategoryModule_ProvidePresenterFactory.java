/*
 * Builds a CategoryPresenter by passing a view, an interactor and a wireframe, each taken from its
 * provider, to CategoryModule.providePresenter. get() resolves the three providers on each call in
 * the order view, interactor, wireframe, then calls the static providePresenter. That method wraps
 * the module call in a null check. Because the interactor comes through a provider, building a
 * presenter can also build an interactor and fetch its PrefUtils, ApiService and Realm, unless
 * that provider caches.
 */
package develop.lets.craze.modules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.category.core.interactor.CategoryInteractor;
import develop.lets.craze.modules.category.core.presenter.CategoryPresenter;
import develop.lets.craze.modules.category.core.view.CategoryView;
import develop.lets.craze.modules.category.wireframe.CategoryWireframe;

import javax.inject.Provider;

public final class CategoryModule_ProvidePresenterFactory
    implements Factory<CategoryPresenter> {
  private final CategoryModule module;

  private final Provider<CategoryView> viewProvider;

  private final Provider<CategoryInteractor> interactorProvider;

  private final Provider<CategoryWireframe> wireframeProvider;

  public CategoryModule_ProvidePresenterFactory(
      CategoryModule module,
      Provider<CategoryView> viewProvider,
      Provider<CategoryInteractor> interactorProvider,
      Provider<CategoryWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public CategoryPresenter get() {
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static CategoryModule_ProvidePresenterFactory create(
      CategoryModule module,
      Provider<CategoryView> viewProvider,
      Provider<CategoryInteractor> interactorProvider,
      Provider<CategoryWireframe> wireframeProvider) {
    return new CategoryModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static CategoryPresenter providePresenter(
      CategoryModule module,
      CategoryView view,
      CategoryInteractor interactor,
      CategoryWireframe wireframe) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
