/*
 * Sets a FragmentCategoryPlanner's presenter and categoryView fields from two providers held since
 * construction. injectMembers takes one value from each provider and hands it to the static
 * helpers, which assign the fields directly. The presenter is always set before the view.
 */
package develop.lets.craze.modules.planner.submodules.category;

import dagger.MembersInjector;

import develop.lets.craze.modules.planner.submodules.category.core.presenter.CategoryPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView;

import javax.inject.Provider;

public final class FragmentCategoryPlanner_MembersInjector
    implements MembersInjector<FragmentCategoryPlanner> {
  private final Provider<CategoryPlannerPresenter> presenterProvider;

  private final Provider<CategoryPlannerView> viewProvider;

  public FragmentCategoryPlanner_MembersInjector(
      Provider<CategoryPlannerPresenter> presenterProvider, Provider<CategoryPlannerView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentCategoryPlanner> create(
      Provider<CategoryPlannerPresenter> presenterProvider, Provider<CategoryPlannerView> viewProvider) {
    return new FragmentCategoryPlanner_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentCategoryPlanner instance) {
    // Provider.get runs on every injection, so whether the fragment gets a shared or a new
    // instance depends only on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  /**
   * These helpers are static so a component can set the field without building an injector, as
   * DaggerCategoryPlannerComponent does.
   */
  public static void injectPresenter(FragmentCategoryPlanner instance, CategoryPlannerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentCategoryPlanner instance, CategoryPlannerView view) {
    instance.categoryView = view;
  }
}
