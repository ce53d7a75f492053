/*
 * Supplies the reviews wireframe by calling the module each time get runs, with no caching of its
 * own; the component wraps this factory in DoubleCheck so that one wireframe is shared.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.venue.submodules.reviews.wireframe.ReviewsWireframe;

public final class ReviewsModule_ProvideWireframeFactory implements Factory<ReviewsWireframe> {
  private final ReviewsModule module;

  public ReviewsModule_ProvideWireframeFactory(ReviewsModule module) {
    this.module = module;
  }

  @Override
  public ReviewsWireframe get() {
    return provideWireframe(module);
  }

  public static ReviewsModule_ProvideWireframeFactory create(ReviewsModule module) {
    return new ReviewsModule_ProvideWireframeFactory(module);
  }

  /**
   * The module's result must not be null; a null one throws a NullPointerException with the given
   * message instead of reaching the presenter.
   */
  public static ReviewsWireframe provideWireframe(ReviewsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
