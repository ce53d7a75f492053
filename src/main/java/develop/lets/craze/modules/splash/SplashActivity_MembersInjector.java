/*
 * Sets the view and presenter fields of a SplashActivity, either through a Dagger MembersInjector
 * that pulls one value from each of its two providers or through the static setters that take
 * ready values.
 */
package develop.lets.craze.modules.splash;

import dagger.MembersInjector;

import develop.lets.craze.modules.splash.core.presenter.SplashPresenter;
import develop.lets.craze.modules.splash.core.view.SplashView;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashView> viewProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashView> viewProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashView> viewProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The view is assigned before the presenter. Each injectMembers call reads both providers
    // again, so any sharing between calls depends on the providers given.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(SplashActivity instance, SplashView view) {
    instance.view = view;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
