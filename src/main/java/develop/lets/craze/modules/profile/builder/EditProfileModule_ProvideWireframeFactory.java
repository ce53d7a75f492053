/*
 * Obtains the edit-profile wireframe from the module's provideWireframe. Each get calls the module
 * again, and a null result throws NullPointerException instead of being returned to the presenter
 * factory.
 */
package develop.lets.craze.modules.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.profile.wireframe.EditProfileWireframe;

public final class EditProfileModule_ProvideWireframeFactory implements Factory<EditProfileWireframe> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideWireframeFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public EditProfileWireframe get() {
    return provideWireframe(module);
  }

  public static EditProfileModule_ProvideWireframeFactory create(EditProfileModule module) {
    return new EditProfileModule_ProvideWireframeFactory(module);
  }

  public static EditProfileWireframe provideWireframe(EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
