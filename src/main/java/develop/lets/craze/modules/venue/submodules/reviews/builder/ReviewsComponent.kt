/*
 * Injects the reviews fragment through ReviewsModule and takes the bindings that the module lacks,
 * such as ApiService and Realm, from MyAppComponent.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews

@ReviewsScope
@Component(dependencies = [MyAppComponent::class], modules = [ReviewsModule::class])
interface ReviewsComponent {
    fun inject(fragmentReviews: FragmentReviews)
}
