/*
 * Dagger component in VenueScope that builds venue objects from VenueModule, takes shared bindings
 * from MyAppComponent and injects VenueActivity.
 */
package develop.lets.craze.modules.venue.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.venue.VenueActivity

@VenueScope
@Component(
        modules = [VenueModule::class],
        dependencies = [MyAppComponent::class]
)
interface VenueComponent {
    fun inject(activity: VenueActivity)
}
