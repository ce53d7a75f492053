/*
 * Supplies a DetailCategoryWireframe from the module's provideWireframe, with no other inputs. get
 * and the static provideWireframe follow the same path, so both apply the same null check.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.category.submodules.detailCategory.wireframe.DetailCategoryWireframe;

public final class DetailCategoryModule_ProvideWireframeFactory implements Factory<DetailCategoryWireframe> {
  private final DetailCategoryModule module;

  public DetailCategoryModule_ProvideWireframeFactory(DetailCategoryModule module) {
    this.module = module;
  }

  @Override
  public DetailCategoryWireframe get() {
    return provideWireframe(module);
  }

  public static DetailCategoryModule_ProvideWireframeFactory create(DetailCategoryModule module) {
    return new DetailCategoryModule_ProvideWireframeFactory(module);
  }

  public static DetailCategoryWireframe provideWireframe(DetailCategoryModule instance) {
    // There is no caching at this level, so every call reaches the module; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
