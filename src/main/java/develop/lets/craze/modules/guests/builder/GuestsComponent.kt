/*
 * Dagger component for the guests screen that draws app-wide bindings from MyAppComponent, adds
 * GuestsModule, and injects ActivityGuests.
 */
package develop.lets.craze.modules.guests.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.guests.ActivityGuests

@GuestsScope
@Component(dependencies = [MyAppComponent::class], modules = [GuestsModule::class])
interface GuestsComponent {

    fun inject(activity: ActivityGuests)
}
