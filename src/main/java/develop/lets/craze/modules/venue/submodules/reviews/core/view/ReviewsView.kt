/*
 * Operations the presenter uses to drive the reviews screen: loading and error states, comments,
 * background image and reload action.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Comment

interface ReviewsView : CoreView {

    fun onNewComments(list: ArrayList<Comment>)

    fun setImageBg(url: String)

    fun initRequest()

    fun onErrorGettingReviews()

    fun setOnReloadClicked(action: () -> Unit)

}
