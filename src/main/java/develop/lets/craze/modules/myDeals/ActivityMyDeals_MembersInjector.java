/*
 * Fills the view and presenter fields of an ActivityMyDeals from two providers, the view first and
 * then the presenter. The static injectView and injectPresenter setters write the fields directly,
 * so a caller that already holds the values can assign them without building this injector.
 */
package develop.lets.craze.modules.myDeals;

import dagger.MembersInjector;

import develop.lets.craze.modules.myDeals.core.presenter.MyDealsPresenter;
import develop.lets.craze.modules.myDeals.core.view.MyDealsView;

import javax.inject.Provider;

public final class ActivityMyDeals_MembersInjector implements MembersInjector<ActivityMyDeals> {
  private final Provider<MyDealsView> viewProvider;

  private final Provider<MyDealsPresenter> presenterProvider;

  public ActivityMyDeals_MembersInjector(
      Provider<MyDealsView> viewProvider, Provider<MyDealsPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityMyDeals> create(
      Provider<MyDealsView> viewProvider, Provider<MyDealsPresenter> presenterProvider) {
    return new ActivityMyDeals_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivityMyDeals instance) {
    // Each get() may return a new or a shared object depending on how the providers were built;
    // this class keeps no result of its own.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(ActivityMyDeals instance, MyDealsView view) {
    instance.view = view;
  }

  public static void injectPresenter(ActivityMyDeals instance, MyDealsPresenter presenter) {
    instance.presenter = presenter;
  }
}
