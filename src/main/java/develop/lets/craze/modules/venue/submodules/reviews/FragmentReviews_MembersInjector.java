/*
 * Fills the presenter and view fields of a FragmentReviews from two Providers, following the same
 * pattern as the detail happening injector. injectMembers queries the presenter Provider first and
 * the view Provider second, once each per call. The static setters assign the fields directly, so
 * those fields must be visible from this package.
 */
package develop.lets.craze.modules.venue.submodules.reviews;

import dagger.MembersInjector;

import develop.lets.craze.modules.venue.submodules.reviews.core.presenter.ReviewsPresenter;
import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentReviews_MembersInjector implements MembersInjector<FragmentReviews> {
  private final Provider<ReviewsPresenter> presenterProvider;

  private final Provider<ReviewsView> viewProvider;

  public FragmentReviews_MembersInjector(Provider<ReviewsPresenter> presenterProvider,
      Provider<ReviewsView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentReviews> create(
      Provider<ReviewsPresenter> presenterProvider, Provider<ReviewsView> viewProvider) {
    return new FragmentReviews_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentReviews instance) {
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  // Overwrites any earlier presenter without checks; a null argument is stored as given.
  public static void injectPresenter(FragmentReviews instance, ReviewsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentReviews instance, ReviewsView view) {
    instance.view = view;
  }
}
