/*
 * Sets a FragmentHappening's presenter and view fields from two providers, so a fragment that
 * already exists receives its dependencies. injectMembers pulls one value from each provider and
 * hands it to the static setters, which a component can also call directly with values it resolved
 * itself.
 */
package develop.lets.craze.modules.venue.submodules.happening;

import dagger.MembersInjector;

import develop.lets.craze.modules.venue.submodules.happening.core.presenter.HappeningPresenter;
import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView;

import javax.inject.Provider;

public final class FragmentHappening_MembersInjector implements MembersInjector<FragmentHappening> {
  private final Provider<HappeningPresenter> presenterProvider;

  private final Provider<HappeningView> viewProvider;

  public FragmentHappening_MembersInjector(Provider<HappeningPresenter> presenterProvider,
      Provider<HappeningView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentHappening> create(
      Provider<HappeningPresenter> presenterProvider, Provider<HappeningView> viewProvider) {
    return new FragmentHappening_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentHappening instance) {
    // The presenter is fetched and assigned before the view; each call asks the providers again,
    // so whether the same objects come back depends on those providers.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentHappening instance,
      HappeningPresenter presenter) {
    // Writes the field directly, so the field must be visible to this package rather than private.
    instance.presenter = presenter;
  }

  public static void injectView(FragmentHappening instance, HappeningView view) {
    instance.view = view;
  }
}
