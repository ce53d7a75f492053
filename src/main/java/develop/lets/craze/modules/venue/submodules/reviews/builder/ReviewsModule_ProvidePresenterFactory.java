/*
 * Builds a ReviewsPresenter by pulling a view, an interactor and a wireframe from the providers
 * given at creation and passing them to the module, rejecting a null result. The component hands
 * in cached providers, so in that setting repeated gets see the same three collaborators.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.ReviewsInteractor;
import develop.lets.craze.modules.venue.submodules.reviews.core.presenter.ReviewsPresenter;
import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView;
import develop.lets.craze.modules.venue.submodules.reviews.wireframe.ReviewsWireframe;

import javax.inject.Provider;

public final class ReviewsModule_ProvidePresenterFactory implements Factory<ReviewsPresenter> {
  private final ReviewsModule module;

  private final Provider<ReviewsView> viewProvider;

  private final Provider<ReviewsInteractor> interactorProvider;

  private final Provider<ReviewsWireframe> wireframeProvider;

  public ReviewsModule_ProvidePresenterFactory(
      ReviewsModule module,
      Provider<ReviewsView> viewProvider,
      Provider<ReviewsInteractor> interactorProvider,
      Provider<ReviewsWireframe> wireframeProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.wireframeProvider = wireframeProvider;
  }

  /**
   * Dependencies are fetched in the order view, interactor, wireframe before the module is called,
   * and a failure in any of them stops the presenter from being made.
   */
  @Override
  public ReviewsPresenter get() {
    return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
  }

  /**
   * The providers are stored, not resolved, here, so nothing is built until the first get.
   */
  public static ReviewsModule_ProvidePresenterFactory create(
      ReviewsModule module,
      Provider<ReviewsView> viewProvider,
      Provider<ReviewsInteractor> interactorProvider,
      Provider<ReviewsWireframe> wireframeProvider) {
    return new ReviewsModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
  }

  /**
   * A null presenter from the module is turned into a NullPointerException instead of being
   * returned.
   */
  public static ReviewsPresenter providePresenter(
      ReviewsModule instance, ReviewsView view, ReviewsInteractor interactor, ReviewsWireframe wireframe) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, interactor, wireframe),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
