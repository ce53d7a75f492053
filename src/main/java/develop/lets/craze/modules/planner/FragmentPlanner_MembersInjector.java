/*
 * Injects a PlannerPresenter and a PlannerView into a FragmentPlanner by assigning its fields
 * directly. injectMembers pulls one value from each stored Provider, setting the presenter first
 * and then the view. Callers that already hold the values can use the static setters without any
 * provider.
 */
package develop.lets.craze.modules.planner;

import dagger.MembersInjector;

import develop.lets.craze.modules.planner.core.presenter.PlannerPresenter;
import develop.lets.craze.modules.planner.core.view.PlannerView;

import javax.inject.Provider;

public final class FragmentPlanner_MembersInjector implements MembersInjector<FragmentPlanner> {
  private final Provider<PlannerPresenter> presenterProvider;

  private final Provider<PlannerView> viewProvider;

  public FragmentPlanner_MembersInjector(
      Provider<PlannerPresenter> presenterProvider, Provider<PlannerView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentPlanner> create(
      Provider<PlannerPresenter> presenterProvider, Provider<PlannerView> viewProvider) {
    return new FragmentPlanner_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentPlanner instance) {
    // Each call asks the providers again, so whether repeated injections get the same objects
    // depends on the providers passed in, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  /**
   * The field is assigned directly, so FragmentPlanner's presenter and view fields must not be
   * private.
   */
  public static void injectPresenter(FragmentPlanner instance, PlannerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentPlanner instance, PlannerView view) {
    instance.view = view;
  }
}
