/*
 * Fills a FragmentMap's presenter and view fields from two providers. injectMembers resolves the
 * presenter first and then the view, with one get per provider for each injection. The static
 * injectPresenter and injectView each assign a single field directly and need no provider.
 */
package develop.lets.craze.modules.home.submodules.map;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.map.core.presenter.MapPresenter;
import develop.lets.craze.modules.home.submodules.map.core.view.MapView;

import javax.inject.Provider;

public final class FragmentMap_MembersInjector implements MembersInjector<FragmentMap> {
  private final Provider<MapPresenter> presenterProvider;

  private final Provider<MapView> viewProvider;

  public FragmentMap_MembersInjector(
      Provider<MapPresenter> presenterProvider,
      Provider<MapView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentMap> create(
      Provider<MapPresenter> presenterProvider,
      Provider<MapView> viewProvider) {
    return new FragmentMap_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentMap instance) {
    // Whether the injected view matches the one inside the presenter depends on the providers
    // caching their results.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentMap instance, MapPresenter presenter) {
    // The field is written directly, so it must be visible from this package. Any earlier value is
    // replaced, including by null.
    instance.presenter = presenter;
  }

  public static void injectView(FragmentMap instance, MapView view) {
    instance.view = view;
  }
}
