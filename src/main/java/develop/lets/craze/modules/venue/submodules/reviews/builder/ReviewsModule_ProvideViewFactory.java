/*
 * Asks the module for the reviews view on every get and rejects a null, so no caller receives a
 * missing view.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView;

public final class ReviewsModule_ProvideViewFactory implements Factory<ReviewsView> {
  private final ReviewsModule module;

  public ReviewsModule_ProvideViewFactory(ReviewsModule module) {
    this.module = module;
  }

  @Override
  public ReviewsView get() {
    return provideView(module);
  }

  public static ReviewsModule_ProvideViewFactory create(ReviewsModule module) {
    return new ReviewsModule_ProvideViewFactory(module);
  }

  /**
   * This static path is what get uses; it checks the module's result and throws a
   * NullPointerException with the message below when that result is null.
   */
  public static ReviewsView provideView(ReviewsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
