/*
 * Supplies the CategoryPlannerWireframe from CategoryPlannerModule.provideWireframe, a provision
 * with no arguments, so the factory holds nothing but the module.
 */
package develop.lets.craze.modules.planner.submodules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.category.wireframe.CategoryPlannerWireframe;

public final class CategoryPlannerModule_ProvideWireframeFactory
    implements Factory<CategoryPlannerWireframe> {
  private final CategoryPlannerModule module;

  public CategoryPlannerModule_ProvideWireframeFactory(CategoryPlannerModule module) {
    this.module = module;
  }

  @Override
  public CategoryPlannerWireframe get() {
    return provideWireframe(module);
  }

  public static CategoryPlannerModule_ProvideWireframeFactory create(CategoryPlannerModule module) {
    return new CategoryPlannerModule_ProvideWireframeFactory(module);
  }

  /**
   * Proxies {@link CategoryPlannerModule#provideWireframe()}.
   */
  public static CategoryPlannerWireframe provideWireframe(CategoryPlannerModule instance) {
    // Without a caching wrapper, each get would call the module again. The component wraps this
    // factory in DoubleCheck, so the presenter gets a single wireframe per component instance.
    return Preconditions.checkNotNull(
        instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
