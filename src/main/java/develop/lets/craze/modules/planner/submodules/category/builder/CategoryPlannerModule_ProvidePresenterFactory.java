/*
 * Supplies a CategoryPlannerPresenter by combining a view, an interactor and a wireframe through
 * CategoryPlannerModule.providePresenter, each taken from its own provider. This puts the
 * presenter at the top of the feature's dependency chain, because the interactor provider it
 * receives in turn pulls preferences, the API service and Realm. A null presenter from the module
 * is rejected before it reaches the caller.
 */
package develop.lets.craze.modules.planner.submodules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.category.core.interactor.CategoryPlannerInteractor;
import develop.lets.craze.modules.planner.submodules.category.core.presenter.CategoryPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView;
import develop.lets.craze.modules.planner.submodules.category.wireframe.CategoryPlannerWireframe;

import javax.inject.Provider;

public final class CategoryPlannerModule_ProvidePresenterFactory
    implements Factory<CategoryPlannerPresenter> {
  private final CategoryPlannerModule module;

  private final Provider<CategoryPlannerView> viewProvider;

  private final Provider<CategoryPlannerInteractor> interactorProvider;

  private final Provider<CategoryPlannerWireframe> wireframeProvider;

  public CategoryPlannerModule_ProvidePresenterFactory(
      CategoryPlannerModule module,
      Provider<CategoryPlannerView> viewProvider,
      Provider<CategoryPlannerInteractor> interactorProvider,
      Provider<CategoryPlannerWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  @Override
  public CategoryPlannerPresenter get() {
    // Providers are read in argument order: view, then interactor, then wireframe. If one throws,
    // the later ones are never asked and the module method is not reached.
    return providePresenter(
        module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  public static CategoryPlannerModule_ProvidePresenterFactory create(
      CategoryPlannerModule module,
      Provider<CategoryPlannerView> viewProvider,
      Provider<CategoryPlannerInteractor> interactorProvider,
      Provider<CategoryPlannerWireframe> wireframeProvider) {
    return new CategoryPlannerModule_ProvidePresenterFactory(
        module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * Proxies {@link CategoryPlannerModule#providePresenter(CategoryPlannerView,
   * CategoryPlannerInteractor, CategoryPlannerWireframe)}.
   */
  public static CategoryPlannerPresenter providePresenter(
      CategoryPlannerModule instance,
      CategoryPlannerView view,
      CategoryPlannerInteractor interactor,
      CategoryPlannerWireframe wireframe) {
    // The same non-null rule holds as for the other module proxies. The module instance passed in
    // must also be non-null, or the call throws before the check.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
