/*
 * Assigns a presenter and a view onto a FragmentActivityVenue's fields. injectMembers pulls one
 * object from each stored provider, presenter first and then view, and writes them straight into
 * the instance. The static helpers make the same assignment with objects the caller already holds,
 * as DaggerVenueActivityComponent does.
 */
package develop.lets.craze.modules.venue.submodules.activity;

import dagger.MembersInjector;

import develop.lets.craze.modules.venue.submodules.activity.core.presenter.VenueActivityPresenter;
import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView;

import javax.inject.Provider;

public final class FragmentActivityVenue_MembersInjector implements MembersInjector<FragmentActivityVenue> {
  private final Provider<VenueActivityPresenter> presenterProvider;

  private final Provider<VenueActivityView> viewProvider;

  public FragmentActivityVenue_MembersInjector(Provider<VenueActivityPresenter> presenterProvider,
      Provider<VenueActivityView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentActivityVenue> create(
      Provider<VenueActivityPresenter> presenterProvider, Provider<VenueActivityView> viewProvider) {
    return new FragmentActivityVenue_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentActivityVenue instance) {
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(
      FragmentActivityVenue instance, VenueActivityPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package. Any value already
    // there is overwritten without a check.
    instance.presenter = presenter;
  }

  public static void injectView(FragmentActivityVenue instance, VenueActivityView view) {
    instance.view = view;
  }
}
