/*
 * Supplies the CategoryView from CategoryModule.provideView, with no other dependencies. get() and
 * the static provideView both call the module every time and reject a null result. Reuse of a
 * single view comes only from a caching wrapper such as DoubleCheck.
 */
package develop.lets.craze.modules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.category.core.view.CategoryView;

public final class CategoryModule_ProvideViewFactory
    implements Factory<CategoryView> {
  private final CategoryModule module;

  public CategoryModule_ProvideViewFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public CategoryView get() {
    return provideView(module);
  }

  public static CategoryModule_ProvideViewFactory create(CategoryModule module) {
    return new CategoryModule_ProvideViewFactory(module);
  }

  public static CategoryView provideView(CategoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
