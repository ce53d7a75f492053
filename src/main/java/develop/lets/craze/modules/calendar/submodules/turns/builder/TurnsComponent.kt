/*
 * Dagger component that builds the turns graph from TurnsModule and the bindings exported by
 * MyAppComponent, then injects it into FragmentTurns.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns

@TurnsScope
@Component(
    dependencies = [MyAppComponent::class],
    modules = [TurnsModule::class]
)
interface TurnsComponent {
    fun inject(fragment: FragmentTurns)
}
