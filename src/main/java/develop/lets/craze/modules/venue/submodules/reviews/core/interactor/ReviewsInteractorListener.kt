/*
 * Callbacks that report a loaded review list or a failed load.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.interactor

import develop.lets.craze.common.models.Comment

interface ReviewsInteractorListener {

    fun onSuccessGetReviews(list: ArrayList<Comment>)

    fun onErrorGetReviews()

}
