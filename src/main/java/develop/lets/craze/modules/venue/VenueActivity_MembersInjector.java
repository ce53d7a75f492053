/*
 * Sets the view and presenter fields of a VenueActivity from two providers, view first, either
 * through injectMembers or through the static inject methods that take ready values. Each
 * injectMembers call asks both providers once, so whether the activity gets new or shared objects
 * depends entirely on those providers.
 */
package develop.lets.craze.modules.venue;

import dagger.MembersInjector;

import develop.lets.craze.modules.venue.core.presenter.VenuePresenter;
import develop.lets.craze.modules.venue.core.view.VenueView;

import javax.inject.Provider;

public final class VenueActivity_MembersInjector implements MembersInjector<VenueActivity> {
  private final Provider<VenueView> viewProvider;

  private final Provider<VenuePresenter> presenterProvider;

  public VenueActivity_MembersInjector(Provider<VenueView> viewProvider,
      Provider<VenuePresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VenueActivity> create(Provider<VenueView> viewProvider,
      Provider<VenuePresenter> presenterProvider) {
    return new VenueActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VenueActivity instance) {
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(VenueActivity instance, VenueView view) {
    // Plain field write with no null check, so view cannot be private on VenueActivity.
    instance.view = view;
  }

  public static void injectPresenter(VenueActivity instance, VenuePresenter presenter) {
    instance.presenter = presenter;
  }
}
