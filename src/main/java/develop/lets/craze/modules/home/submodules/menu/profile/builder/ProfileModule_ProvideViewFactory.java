/*
 * Supplies the ProfileView by calling ProfileModule.provideView(). It holds only the module and
 * keeps no result, so DaggerProfileComponent wraps it in DoubleCheck to reuse one view.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView;

@SuppressWarnings("WeakerAccess")
public final class ProfileModule_ProvideViewFactory implements Factory<ProfileView> {
  private final ProfileModule module;

  public ProfileModule_ProvideViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return provideView(module);
  }

  public static ProfileModule_ProvideViewFactory create(ProfileModule module) {
    return new ProfileModule_ProvideViewFactory(module);
  }

  public static ProfileView provideView(ProfileModule instance) {
    // A null view fails at once with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
