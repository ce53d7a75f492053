/*
 * Declares the reviews wireframe interface, which has no members for DefaultReviewsWireframe to
 * implement.
 */
package develop.lets.craze.modules.venue.submodules.reviews.wireframe

interface ReviewsWireframe {}
