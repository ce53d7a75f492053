/*
 * Fills the view and presenter fields of a ProfileLayout. injectMembers pulls one object from each
 * provider and writes it through the static setters, which DaggerProfileComponent also calls
 * directly with its cached objects.
 */
package develop.lets.craze.modules.home.submodules.menu.profile;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.menu.profile.core.presenter.ProfilePresenter;
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProfileLayout_MembersInjector implements MembersInjector<ProfileLayout> {
  private final Provider<ProfileView> viewProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileLayout_MembersInjector(Provider<ProfileView> viewProvider, Provider<ProfilePresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileLayout> create(Provider<ProfileView> viewProvider, Provider<ProfilePresenter> presenterProvider) {
    return new ProfileLayout_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileLayout instance) {
    // The view is written before the presenter. Both come from whatever providers were passed to
    // create(), so whether objects are reused depends on those providers.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ProfileLayout instance, ProfileView view) {
    // This is a direct field write, so ProfileLayout's view and presenter fields cannot be
    // private, and no null check is made.
    instance.view = view;
  }

  public static void injectPresenter(ProfileLayout instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
