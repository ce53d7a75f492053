/*
 * Entry point of the reviews screen logic, called with the screen's arguments.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.presenter

import android.os.Bundle

interface ReviewsPresenter {

    fun onCreate(arguments: Bundle?)

}
