/*
 * Supplies the reviews screen's view, interactor, wireframe and presenter, and the presenter is
 * built from the other three. Every binding is scoped, so one component builds each object once,
 * and the fragment and the presenter then share the same view instance.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews
import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.DefaultReviewsInteractor
import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.ReviewsInteractor
import develop.lets.craze.modules.venue.submodules.reviews.core.presenter.DefaultReviewsPresenter
import develop.lets.craze.modules.venue.submodules.reviews.core.presenter.ReviewsPresenter
import develop.lets.craze.modules.venue.submodules.reviews.core.view.DefaultReviewsView
import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView
import develop.lets.craze.modules.venue.submodules.reviews.wireframe.DefaultReviewsWireframe
import develop.lets.craze.modules.venue.submodules.reviews.wireframe.ReviewsWireframe

import io.realm.Realm

/**
 * Holds the fragment so the providers can use its context. The providers run during injection,
 * when requireContext must already succeed, or it throws.
 */
@Module
class ReviewsModule(private val fragmentReviews: FragmentReviews) {

    @ReviewsScope
    @Provides
    fun provideView(): ReviewsView = DefaultReviewsView(fragmentReviews.requireContext())

    @ReviewsScope
    @Provides
    fun provideInteractor(apiService: ApiService
                          , realm: Realm): ReviewsInteractor = DefaultReviewsInteractor(apiService
                                                , realm
                                                , fragmentReviews.requireContext())

    @ReviewsScope
    @Provides
    fun provideWireframe(): ReviewsWireframe = DefaultReviewsWireframe(fragmentReviews)

    /**
     * Because of the scope, the view, interactor and wireframe passed in here are the same
     * instances that any other injection target of this component receives.
     */
    @ReviewsScope
    @Provides
    fun providePresenter(view: ReviewsView
                         , interactor: ReviewsInteractor
                         , wireframe: ReviewsWireframe): ReviewsPresenter = DefaultReviewsPresenter(view, interactor, wireframe)

}
