/*
 * Implements the memberless ReviewsWireframe interface and keeps a private reference to the
 * reviews fragment passed in at construction.
 */
package develop.lets.craze.modules.venue.submodules.reviews.wireframe

import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews

class DefaultReviewsWireframe (
    private val fragmentReviews: FragmentReviews
) : ReviewsWireframe {
}
