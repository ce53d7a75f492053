/*
 * Fills an AuthLayout's view and presenter fields from two providers. injectMembers sets the view
 * first and then the presenter, reading each provider once per call. The static setters let a
 * component assign already resolved values without building this injector.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter.AuthLayoutPresenter;
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView;

import javax.inject.Provider;

public final class AuthLayout_MembersInjector implements MembersInjector<AuthLayout> {
  private final Provider<AuthLayoutView> viewProvider;

  private final Provider<AuthLayoutPresenter> presenterProvider;

  public AuthLayout_MembersInjector(
      Provider<AuthLayoutView> viewProvider,
      Provider<AuthLayoutPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthLayout> create(
      Provider<AuthLayoutView> viewProvider,
      Provider<AuthLayoutPresenter> presenterProvider) {
    return new AuthLayout_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthLayout instance) {
    // Each injectMembers call asks both providers again, so whether a layout gets shared or new
    // objects depends on the providers passed in.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(AuthLayout instance, AuthLayoutView view) {
    // Direct field assignment requires the field to be visible from this package; no null check is
    // made.
    instance.view = view;
  }

  public static void injectPresenter(
      AuthLayout instance, AuthLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
