/*
 * Fills a CategoryActivity's view and presenter fields, either through the MembersInjector
 * interface with two providers or through static helpers given ready instances. injectMembers asks
 * each provider once per call and sets the view before the presenter. The static injectView and
 * injectPresenter let a component set the fields without building an injector.
 */
package develop.lets.craze.modules.category;

import dagger.MembersInjector;

import develop.lets.craze.modules.category.core.presenter.CategoryPresenter;
import develop.lets.craze.modules.category.core.view.CategoryView;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<CategoryView> viewProvider;

  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryActivity_MembersInjector(
      Provider<CategoryView> viewProvider, Provider<CategoryPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<CategoryView> viewProvider, Provider<CategoryPresenter> presenterProvider) {
    return new CategoryActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Whether the activity shares this view with other objects depends on the provider passed in:
    // a caching provider hands back the same instance every time.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(
      develop.lets.craze.modules.category.CategoryActivity instance, CategoryView view) {
    // The field is assigned directly, so CategoryActivity's view and presenter fields must not be
    // private.
    instance.view = view;
  }

  public static void injectPresenter(
      develop.lets.craze.modules.category.CategoryActivity instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
