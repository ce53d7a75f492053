/*
 * Supplies the CategoryPlannerView from CategoryPlannerModule.provideView, which takes no
 * dependencies, so the factory holds only the module.
 */
package develop.lets.craze.modules.planner.submodules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView;

public final class CategoryPlannerModule_ProvideViewFactory implements Factory<CategoryPlannerView> {
  private final CategoryPlannerModule module;

  public CategoryPlannerModule_ProvideViewFactory(CategoryPlannerModule module) {
    this.module = module;
  }

  @Override
  public CategoryPlannerView get() {
    return provideView(module);
  }

  public static CategoryPlannerModule_ProvideViewFactory create(CategoryPlannerModule module) {
    return new CategoryPlannerModule_ProvideViewFactory(module);
  }

  /**
   * Proxies {@link CategoryPlannerModule#provideView()}.
   */
  public static CategoryPlannerView provideView(CategoryPlannerModule instance) {
    // get calls the module on every call. The component wraps this factory in DoubleCheck, so the
    // fragment and the presenter see one view per component.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
