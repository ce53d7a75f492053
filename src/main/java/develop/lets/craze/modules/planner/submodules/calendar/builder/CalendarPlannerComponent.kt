/*
 * Dagger component for this scope that fills the fragment's injected fields, using the app
 * component's bindings together with this module.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar

@CalendarPlannerScope
@Component(dependencies = [MyAppComponent::class],
    modules = [CalendarPlannerModule::class])
interface CalendarPlannerComponent {

    fun inject(fragment: FragmentPlannerCalendar)
}
