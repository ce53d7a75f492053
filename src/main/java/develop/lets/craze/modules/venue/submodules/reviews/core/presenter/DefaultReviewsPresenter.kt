/*
 * Connects the reviews view to the interactor. On create it shows the background image, passes the
 * arguments on, wires the reload button, registers itself as listener and starts a load with
 * progress shown. The results arrive through the listener callbacks and go straight to the view.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.presenter

import android.os.Bundle
import develop.lets.craze.common.models.Comment
import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.ReviewsInteractor
import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.ReviewsInteractorListener
import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView
import develop.lets.craze.modules.venue.submodules.reviews.wireframe.ReviewsWireframe

class DefaultReviewsPresenter (private val view: ReviewsView,
                               private val interactor: ReviewsInteractor,
                               private val wireframe: ReviewsWireframe):
        ReviewsPresenter, ReviewsInteractorListener {

    override fun onCreate(arguments: Bundle?) {
        view.setImageBg(interactor.getImageBg())
        // Arguments and listener are set before getReviews, which needs the venue and reports
        // through the listener.
        interactor.setArguments(arguments)
        view.setOnReloadClicked { onClickReload() }
        interactor.setListener(this)
        view.initRequest()
        interactor.getReviews()
    }

    private fun onClickReload() {
        // The empty list hides progress and the reload button, and initRequest then shows progress
        // again.
        view.onNewComments(arrayListOf())
        view.initRequest()
        interactor.getReviews()
    }

    override fun onSuccessGetReviews(list: ArrayList<Comment>) {
        view.onNewComments(list)
    }

    override fun onErrorGetReviews() {
        view.onErrorGettingReviews()
    }

}
