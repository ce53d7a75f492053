/*
 * Supplies the CategoryWireframe from CategoryModule.provideWireframe, with the module as its only
 * input. Each get() calls the module anew through the static provideWireframe. That method throws
 * a NullPointerException with the given message if the module returns null, so a missing wireframe
 * fails when injection happens.
 */
package develop.lets.craze.modules.category.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.category.wireframe.CategoryWireframe;

public final class CategoryModule_ProvideWireframeFactory
    implements Factory<CategoryWireframe> {
  private final CategoryModule module;

  public CategoryModule_ProvideWireframeFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public CategoryWireframe get() {
    return provideWireframe(module);
  }

  public static CategoryModule_ProvideWireframeFactory create(CategoryModule module) {
    return new CategoryModule_ProvideWireframeFactory(module);
  }

  public static CategoryWireframe provideWireframe(CategoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWireframe(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
