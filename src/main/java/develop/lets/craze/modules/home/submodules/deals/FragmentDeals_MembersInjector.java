/*
 * Sets the presenter and view fields of FragmentDeals from two providers. injectMembers resolves
 * and assigns the presenter first, then the view, by writing directly to the fragment's fields,
 * which therefore must be reachable from this package. The static injectPresenter and injectView
 * let a component assign values it already holds without going through providers.
 */
package develop.lets.craze.modules.home.submodules.deals;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.deals.core.presenter.DealsPresenter;
import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView;

import javax.inject.Provider;

public final class FragmentDeals_MembersInjector implements MembersInjector<FragmentDeals> {
  private final Provider<DealsPresenter> presenterProvider;

  private final Provider<DealsView> viewProvider;

  public FragmentDeals_MembersInjector(
      Provider<DealsPresenter> presenterProvider, Provider<DealsView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentDeals> create(
      Provider<DealsPresenter> presenterProvider, Provider<DealsView> viewProvider) {
    return new FragmentDeals_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentDeals instance) {
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentDeals instance, DealsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentDeals instance, DealsView view) {
    instance.view = view;
  }
}
