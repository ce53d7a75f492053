/*
 * Obtains the edit-profile view from the module's provideView. Each get calls the module again,
 * and a null result throws NullPointerException instead of being returned.
 */
package develop.lets.craze.modules.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.profile.core.view.EditProfileView;

public final class EditProfileModule_ProvideViewFactory implements Factory<EditProfileView> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideViewFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public EditProfileView get() {
    return provideView(module);
  }

  public static EditProfileModule_ProvideViewFactory create(EditProfileModule module) {
    return new EditProfileModule_ProvideViewFactory(module);
  }

  public static EditProfileView provideView(EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
