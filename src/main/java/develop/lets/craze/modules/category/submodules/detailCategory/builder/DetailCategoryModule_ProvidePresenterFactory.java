/*
 * Builds a DetailCategoryPresenter from a view, an interactor and a wireframe, each read from its
 * own provider and passed to DetailCategoryModule.providePresenter. create and the constructor
 * only store the module and providers, so nothing is resolved until get. The component wraps this
 * factory in DoubleCheck, so get normally runs once per component.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DetailCategoryInteractor;
import develop.lets.craze.modules.category.submodules.detailCategory.core.presenter.DetailCategoryPresenter;
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView;
import develop.lets.craze.modules.category.submodules.detailCategory.wireframe.DetailCategoryWireframe;

import javax.inject.Provider;

public final class DetailCategoryModule_ProvidePresenterFactory implements Factory<DetailCategoryPresenter> {
  private final DetailCategoryModule module;

  private final Provider<DetailCategoryView> viewProvider;

  private final Provider<DetailCategoryInteractor> interactorProvider;

  private final Provider<DetailCategoryWireframe> wireframeProvider;

  /**
   * Providers are stored instead of values, so creating this factory builds none of the three
   * dependencies. The parameter order here matches create and providePresenter.
   */
  public DetailCategoryModule_ProvidePresenterFactory(DetailCategoryModule module,
      Provider<DetailCategoryView> viewProvider,
      Provider<DetailCategoryInteractor> interactorProvider,
      Provider<DetailCategoryWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public DetailCategoryPresenter get() {
    // Java evaluates arguments left to right: the view is obtained first, then the interactor
    // (which may query the ApiService), then the wireframe. An exception from any of them stops
    // the presenter from being built.
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static DetailCategoryModule_ProvidePresenterFactory create(DetailCategoryModule module,
      Provider<DetailCategoryView> viewProvider,
      Provider<DetailCategoryInteractor> interactorProvider,
      Provider<DetailCategoryWireframe> wireframeProvider) {
    return new DetailCategoryModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  public static DetailCategoryPresenter providePresenter(DetailCategoryModule instance,
      DetailCategoryView view, DetailCategoryInteractor interactor,
      DetailCategoryWireframe wireframe) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
