/*
 * Supplies a DetailCategoryView by calling the module's provideView; it has no other dependencies.
 * get delegates to the static provideView, which can also be called without a factory instance.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView;

public final class DetailCategoryModule_ProvideViewFactory implements Factory<DetailCategoryView> {
  private final DetailCategoryModule module;

  public DetailCategoryModule_ProvideViewFactory(DetailCategoryModule module) {
    this.module = module;
  }

  @Override
  public DetailCategoryView get() {
    return provideView(module);
  }

  public static DetailCategoryModule_ProvideViewFactory create(DetailCategoryModule module) {
    return new DetailCategoryModule_ProvideViewFactory(module);
  }

  public static DetailCategoryView provideView(DetailCategoryModule instance) {
    // Each call asks the module again, and a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
