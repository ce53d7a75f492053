package develop.lets.craze.modules.venue.submodules.reviews.builder

import javax.inject.Scope

/* Custom scope */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReviewsScope
