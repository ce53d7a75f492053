/*
 * Fills a SignInLayout's view and presenter fields from two Providers held since construction.
 * injectMembers reads the view provider first, then the presenter provider, writing each into the
 * layout. DaggerSignInComponent calls the static injectView and injectPresenter helpers directly
 * with its own providers.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter.SignInPresenter;
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView;

import javax.inject.Provider;

public final class SignInLayout_MembersInjector implements MembersInjector<SignInLayout> {
  private final Provider<SignInView> viewProvider;

  private final Provider<SignInPresenter> presenterProvider;

  public SignInLayout_MembersInjector(Provider<SignInView> viewProvider,
      Provider<SignInPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInLayout> create(Provider<SignInView> viewProvider,
      Provider<SignInPresenter> presenterProvider) {
    return new SignInLayout_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignInLayout instance) {
    // Fresh or shared objects depend entirely on the supplied providers; nothing is cached here.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(SignInLayout instance, SignInView view) {
    instance.view = view;
  }

  public static void injectPresenter(SignInLayout instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
