/*
 * Fills the view and presenter fields of an ActivityReservations instance, either through a Dagger
 * MembersInjector built from two providers or through the static setters that a component can call
 * directly with values it already holds.
 */
package develop.lets.craze.modules.reservations;

import dagger.MembersInjector;

import develop.lets.craze.modules.reservations.core.presenter.ReservationsPresenter;
import develop.lets.craze.modules.reservations.core.view.ReservationsView;

import javax.inject.Provider;

public final class ActivityReservations_MembersInjector implements MembersInjector<ActivityReservations> {
  private final Provider<ReservationsView> viewProvider;

  private final Provider<ReservationsPresenter> presenterProvider;

  public ActivityReservations_MembersInjector(Provider<ReservationsView> viewProvider,
      Provider<ReservationsPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityReservations> create(
      Provider<ReservationsView> viewProvider,
      Provider<ReservationsPresenter> presenterProvider) {
    return new ActivityReservations_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivityReservations instance) {
    // The view is set before the presenter. Each injectMembers call asks both providers again, so
    // whether the same objects come back depends on the providers passed in.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ActivityReservations instance, ReservationsView view) {
    instance.view = view;
  }

  public static void injectPresenter(ActivityReservations instance,
      ReservationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
