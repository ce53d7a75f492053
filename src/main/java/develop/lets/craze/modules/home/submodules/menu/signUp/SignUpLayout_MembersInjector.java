/*
 * Fills the view and presenter fields of a SignUpLayout from two providers, setting the view
 * before the presenter. The static setters can also be called on their own, which the sign-up
 * component does with its own cached providers.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter.SignUpPresenter;
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView;

import javax.inject.Provider;

public final class SignUpLayout_MembersInjector implements MembersInjector<SignUpLayout> {
  private final Provider<SignUpView> viewProvider;

  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpLayout_MembersInjector(
      Provider<SignUpView> viewProvider, Provider<SignUpPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpLayout> create(
      Provider<SignUpView> viewProvider, Provider<SignUpPresenter> presenterProvider) {
    return new SignUpLayout_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignUpLayout instance) {
    // Each call asks both providers again, so whether the layout shares objects with others
    // depends only on the providers passed in.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the layout's view and presenter fields cannot be private.
   */
  public static void injectView(SignUpLayout instance, SignUpView view) {
    instance.view = view;
  }

  public static void injectPresenter(SignUpLayout instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
