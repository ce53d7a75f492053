/*
 * Dagger component that injects CalendarActivity under CalendarScope, using CalendarModule and
 * bindings exposed by MyAppComponent.
 */
package develop.lets.craze.modules.calendar.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.calendar.CalendarActivity

@CalendarScope
@Component(dependencies = [MyAppComponent::class], modules = [CalendarModule::class])
interface CalendarComponent {
    fun inject(activity: CalendarActivity)
}
