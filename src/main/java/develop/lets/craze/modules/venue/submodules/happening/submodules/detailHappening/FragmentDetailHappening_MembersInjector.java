/*
 * Fills the presenter and view fields of a FragmentDetailHappening from two Providers, so the
 * fragment can receive its collaborators without building them itself. injectMembers takes one
 * value from each Provider when it is called, the presenter first and then the view. The static
 * setters let a component assign values it already holds without creating an instance of this
 * class.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening;

import dagger.MembersInjector;

import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter.DetailHappeningPresenter;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentDetailHappening_MembersInjector implements MembersInjector<FragmentDetailHappening> {
  // Read once per injectMembers call; whether each call yields a new presenter depends on the
  // Provider passed in.
  private final Provider<DetailHappeningPresenter> presenterProvider;

  private final Provider<DetailHappeningView> viewProvider;

  public FragmentDetailHappening_MembersInjector(Provider<DetailHappeningPresenter> presenterProvider,
      Provider<DetailHappeningView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentDetailHappening> create(
      Provider<DetailHappeningPresenter> presenterProvider,
      Provider<DetailHappeningView> viewProvider) {
    return new FragmentDetailHappening_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentDetailHappening instance) {
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentDetailHappening instance,
      DetailHappeningPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentDetailHappening instance, DetailHappeningView view) {
    instance.view = view;
  }
}
