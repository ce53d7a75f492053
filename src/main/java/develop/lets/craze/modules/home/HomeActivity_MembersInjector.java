/*
 * Sets the view and presenter fields of a HomeActivity from two providers. injectMembers takes one
 * value from each provider, view first and then presenter, and passes it to the matching static
 * setter. The static setters can also be called on their own, and this is how the component fills
 * the activity.
 */
package develop.lets.craze.modules.home;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.core.presenter.HomePresenter;
import develop.lets.craze.modules.home.core.view.HomeView;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeView> viewProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeView> viewProvider, Provider<HomePresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeView> viewProvider, Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This writes the field directly, so the field must be visible from this package. A null
   * argument is stored as null.
   */
  public static void injectView(HomeActivity instance, HomeView view) {
    instance.view = view;
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
