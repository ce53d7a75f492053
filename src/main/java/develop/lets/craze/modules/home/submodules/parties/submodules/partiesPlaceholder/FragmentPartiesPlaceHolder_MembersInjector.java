/*
 * Sets the presenter and view fields of a FragmentPartiesPlaceHolder through Dagger's
 * MembersInjector contract. injectMembers pulls one value from each stored provider and hands it
 * to a static setter. The component also calls those setters directly, which skips the providers
 * held here. Each injectMembers call asks both providers again, so whether the fragment gets
 * shared or fresh objects depends on the providers passed to create.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter.PartiesPlaceHolderPresenter;
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView;

import javax.inject.Provider;

public final class FragmentPartiesPlaceHolder_MembersInjector implements MembersInjector<FragmentPartiesPlaceHolder> {
  private final Provider<PartiesPlaceHolderPresenter> placeHolderPresenterProvider;

  private final Provider<PartiesPlaceHolderView> placeHolderViewProvider;

  public FragmentPartiesPlaceHolder_MembersInjector(
      Provider<PartiesPlaceHolderPresenter> placeHolderPresenterProvider,
      Provider<PartiesPlaceHolderView> placeHolderViewProvider) {
    this.placeHolderPresenterProvider = placeHolderPresenterProvider;
    this.placeHolderViewProvider = placeHolderViewProvider;
  }

  public static MembersInjector<FragmentPartiesPlaceHolder> create(
      Provider<PartiesPlaceHolderPresenter> placeHolderPresenterProvider,
      Provider<PartiesPlaceHolderView> placeHolderViewProvider) {
    return new FragmentPartiesPlaceHolder_MembersInjector(placeHolderPresenterProvider, placeHolderViewProvider);
  }

  @Override
  public void injectMembers(FragmentPartiesPlaceHolder instance) {
    injectPlaceHolderPresenter(instance, placeHolderPresenterProvider.get());
    injectPlaceHolderView(instance, placeHolderViewProvider.get());
  }

  public static void injectPlaceHolderPresenter(FragmentPartiesPlaceHolder instance,
      PartiesPlaceHolderPresenter placeHolderPresenter) {
    // Plain field write with no null check: a null argument leaves the field null, and a repeat
    // call overwrites any earlier value.
    instance.placeHolderPresenter = placeHolderPresenter;
  }

  public static void injectPlaceHolderView(FragmentPartiesPlaceHolder instance,
      PartiesPlaceHolderView placeHolderView) {
    instance.placeHolderView = placeHolderView;
  }
}
