/*
 * Contract for loading reviews: set the arguments and listener, then fetch the reviews and the
 * background URL.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.interactor

import android.os.Bundle

interface ReviewsInteractor {

    fun setArguments(arg: Bundle?)

    fun setListener(listener: ReviewsInteractorListener)

    fun getImageBg(): String

    fun getReviews()

}
