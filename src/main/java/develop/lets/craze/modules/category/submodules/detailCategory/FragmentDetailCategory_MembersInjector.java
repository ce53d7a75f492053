/*
 * Fills the presenter and view fields of an already built FragmentDetailCategory from two Dagger
 * providers. injectMembers takes one value from each provider and passes it to the static setters.
 * DaggerDetailCategoryComponent calls those setters directly with its own cached providers.
 */
package develop.lets.craze.modules.category.submodules.detailCategory;

import dagger.MembersInjector;

import develop.lets.craze.modules.category.submodules.detailCategory.core.presenter.DetailCategoryPresenter;
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView;

import javax.inject.Provider;

public final class FragmentDetailCategory_MembersInjector
    implements MembersInjector<FragmentDetailCategory> {
  private final Provider<DetailCategoryPresenter> presenterProvider;

  private final Provider<DetailCategoryView> viewProvider;

  public FragmentDetailCategory_MembersInjector(
      Provider<DetailCategoryPresenter> presenterProvider, Provider<DetailCategoryView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentDetailCategory> create(
      Provider<DetailCategoryPresenter> presenterProvider,
      Provider<DetailCategoryView> viewProvider) {
    return new FragmentDetailCategory_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentDetailCategory instance) {
    // The presenter is set before the view. Each call asks both providers again, so whether
    // repeated injections share instances depends only on the providers given to the constructor.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentDetailCategory instance,
      DetailCategoryPresenter presenter) {
    // The field is written directly, so it must not be private in FragmentDetailCategory; no null
    // check is made here.
    instance.presenter = presenter;
  }

  public static void injectView(FragmentDetailCategory instance, DetailCategoryView view) {
    instance.view = view;
  }
}
