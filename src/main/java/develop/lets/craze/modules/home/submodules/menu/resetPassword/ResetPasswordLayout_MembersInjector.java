/*
 * Fills a ResetPasswordLayout's view and presenter fields from two Providers held since
 * construction. injectMembers takes one value from each provider, view first and then presenter,
 * and writes each straight into the layout. The static injectView and injectPresenter helpers each
 * do one of those field writes, and DaggerResetPasswordComponent calls them directly with its own
 * providers.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter.ResetPasswordPresenter;
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView;

import javax.inject.Provider;

public final class ResetPasswordLayout_MembersInjector implements MembersInjector<ResetPasswordLayout> {
  private final Provider<ResetPasswordView> viewProvider;

  private final Provider<ResetPasswordPresenter> presenterProvider;

  public ResetPasswordLayout_MembersInjector(Provider<ResetPasswordView> viewProvider,
      Provider<ResetPasswordPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordLayout> create(
      Provider<ResetPasswordView> viewProvider, Provider<ResetPasswordPresenter> presenterProvider) {
    return new ResetPasswordLayout_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordLayout instance) {
    // Whether each get() returns a fresh object or a cached one depends on how the supplied
    // provider was built; this class keeps no cache of its own.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ResetPasswordLayout instance, ResetPasswordView view) {
    instance.view = view;
  }

  public static void injectPresenter(ResetPasswordLayout instance,
      ResetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
