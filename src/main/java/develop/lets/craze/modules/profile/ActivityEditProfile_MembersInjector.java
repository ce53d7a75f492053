/*
 * Sets the edit-profile activity's view and presenter fields from two providers, for the
 * dependency-injection framework Dagger. The instance method asks each provider for a value on
 * every call. The static setters let a component pass values it has already resolved, which is how
 * the edit-profile component uses them.
 */
package develop.lets.craze.modules.profile;

import dagger.MembersInjector;

import develop.lets.craze.modules.profile.core.presenter.EditProfilePresenter;
import develop.lets.craze.modules.profile.core.view.EditProfileView;

import javax.inject.Provider;

public final class ActivityEditProfile_MembersInjector implements MembersInjector<ActivityEditProfile> {
  private final Provider<EditProfileView> viewProvider;

  private final Provider<EditProfilePresenter> presenterProvider;

  public ActivityEditProfile_MembersInjector(Provider<EditProfileView> viewProvider,
      Provider<EditProfilePresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityEditProfile> create(Provider<EditProfileView> viewProvider,
      Provider<EditProfilePresenter> presenterProvider) {
    return new ActivityEditProfile_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivityEditProfile instance) {
    // The view is assigned before the presenter. Each get may build a new object or return a
    // cached one, depending on how the provider was wrapped.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ActivityEditProfile instance, EditProfileView view) {
    instance.view = view;
  }

  public static void injectPresenter(ActivityEditProfile instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
