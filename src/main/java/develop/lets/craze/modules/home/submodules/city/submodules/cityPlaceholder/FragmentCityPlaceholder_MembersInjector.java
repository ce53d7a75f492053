/*
 * Sets a FragmentCityPlaceholder's placeHolderPresenter and placeHolderView fields from Dagger
 * providers. injectMembers takes one object from each provider, presenter before view, and passes
 * them to the two static setters. Those setters can also be called on their own by code that
 * already holds the objects, the way DaggerCityComponent injects FragmentCity without creating a
 * members injector.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter.CityPlaceholderPresenter;
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView;

import javax.inject.Provider;

public final class FragmentCityPlaceholder_MembersInjector implements MembersInjector<FragmentCityPlaceholder> {
  private final Provider<CityPlaceholderPresenter> placeHolderPresenterProvider;

  private final Provider<CityPlaceholderView> placeHolderViewProvider;

  public FragmentCityPlaceholder_MembersInjector(
      Provider<CityPlaceholderPresenter> placeHolderPresenterProvider,
      Provider<CityPlaceholderView> placeHolderViewProvider) {
    this.placeHolderPresenterProvider = placeHolderPresenterProvider;
    this.placeHolderViewProvider = placeHolderViewProvider;
  }

  public static MembersInjector<FragmentCityPlaceholder> create(
      Provider<CityPlaceholderPresenter> placeHolderPresenterProvider,
      Provider<CityPlaceholderView> placeHolderViewProvider) {
    return new FragmentCityPlaceholder_MembersInjector(placeHolderPresenterProvider, placeHolderViewProvider);
  }

  @Override
  public void injectMembers(FragmentCityPlaceholder instance) {
    // Each provider's get() runs once per injection. Whether repeated injections share objects
    // depends on the providers given to create().
    injectPlaceHolderPresenter(instance, placeHolderPresenterProvider.get());
    injectPlaceHolderView(instance, placeHolderViewProvider.get());
  }

  public static void injectPlaceHolderPresenter(FragmentCityPlaceholder instance,
      CityPlaceholderPresenter placeHolderPresenter) {
    instance.placeHolderPresenter = placeHolderPresenter;
  }

  /**
   * A plain field assignment with no null check, so a null passed here is stored as is.
   */
  public static void injectPlaceHolderView(FragmentCityPlaceholder instance,
      CityPlaceholderView placeHolderView) {
    instance.placeHolderView = placeHolderView;
  }
}
