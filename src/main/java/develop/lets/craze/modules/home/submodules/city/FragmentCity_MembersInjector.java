/*
 * Sets a FragmentCity's presenter and view fields from two Dagger providers. injectMembers takes
 * one object from each provider, the presenter first and then the view, and hands them to the
 * static setters. Code that already holds ready objects can call those setters directly.
 */
package develop.lets.craze.modules.home.submodules.city;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.city.core.presenter.CityPresenter;
import develop.lets.craze.modules.home.submodules.city.core.view.CityView;

import javax.inject.Provider;

public final class FragmentCity_MembersInjector implements MembersInjector<FragmentCity> {
  private final Provider<CityPresenter> presenterProvider;

  private final Provider<CityView> viewProvider;

  public FragmentCity_MembersInjector(Provider<CityPresenter> presenterProvider, Provider<CityView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentCity> create(Provider<CityPresenter> presenterProvider, Provider<CityView> viewProvider) {
    return new FragmentCity_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentCity instance) {
    // Each get() may create a new object or return a shared one, depending on the provider passed
    // to create().
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  /**
   * Assigns the field directly, so FragmentCity's field must be visible to this package and cannot
   * be private.
   */
  public static void injectPresenter(FragmentCity instance, CityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentCity instance, CityView view) {
    instance.view = view;
  }
}
