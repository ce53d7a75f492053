/*
 * Sets the presenter field and then the view field of a FragmentParties from two providers. Here
 * the presenter comes first, the reverse of the sign-up layout. The parties component calls the
 * static setters directly with its own cached providers.
 */
package develop.lets.craze.modules.home.submodules.parties;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.parties.core.presenter.PartiesPresenter;
import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView;

import javax.inject.Provider;

public final class FragmentParties_MembersInjector implements MembersInjector<FragmentParties> {
  private final Provider<PartiesPresenter> presenterProvider;

  private final Provider<PartiesView> viewProvider;

  public FragmentParties_MembersInjector(
      Provider<PartiesPresenter> presenterProvider, Provider<PartiesView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentParties> create(
      Provider<PartiesPresenter> presenterProvider, Provider<PartiesView> viewProvider) {
    return new FragmentParties_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentParties instance) {
    // Both providers are asked on every call. Sharing between the presenter's view and this view
    // depends on the providers passed in.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  /**
   * Direct field writes, so the fragment's presenter and view fields cannot be private.
   */
  public static void injectPresenter(FragmentParties instance, PartiesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentParties instance, PartiesView view) {
    instance.view = view;
  }
}
