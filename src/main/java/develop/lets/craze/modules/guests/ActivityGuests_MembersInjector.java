/*
 * Fills the view and presenter fields of an ActivityGuests. injectMembers takes one value from
 * each provider and stores it through the static injectView and injectPresenter helpers, which a
 * component can call with values it already holds.
 */
package develop.lets.craze.modules.guests;

import dagger.MembersInjector;

import develop.lets.craze.modules.guests.core.presenter.GuestsPresenter;
import develop.lets.craze.modules.guests.core.view.GuestsView;

import javax.inject.Provider;

public final class ActivityGuests_MembersInjector implements MembersInjector<ActivityGuests> {
  private final Provider<GuestsView> viewProvider;

  private final Provider<GuestsPresenter> presenterProvider;

  public ActivityGuests_MembersInjector(Provider<GuestsView> viewProvider,
      Provider<GuestsPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityGuests> create(Provider<GuestsView> viewProvider,
      Provider<GuestsPresenter> presenterProvider) {
    return new ActivityGuests_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivityGuests instance) {
    // The view is assigned before the presenter, and both providers are asked again on each call.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ActivityGuests instance, GuestsView view) {
    instance.view = view;
  }

  public static void injectPresenter(ActivityGuests instance, GuestsPresenter presenter) {
    instance.presenter = presenter;
  }
}
