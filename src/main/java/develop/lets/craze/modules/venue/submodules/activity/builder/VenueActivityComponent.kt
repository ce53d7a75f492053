/*
 * Declares the screen-level component, which builds its objects from its own module plus whatever
 * the application component exposes.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue

@VenueActivityScope
@Component(modules = [VenueActivityModule::class], dependencies = [MyAppComponent::class])
interface VenueActivityComponent {
    fun inject(fragment: FragmentActivityVenue)
}
