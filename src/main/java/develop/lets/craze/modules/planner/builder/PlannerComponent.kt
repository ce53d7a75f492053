/*
 * Joins MyAppComponent's bindings with PlannerModule under PlannerScope and fills
 * FragmentPlanner's injected members from that graph.
 */
package develop.lets.craze.modules.planner.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.planner.FragmentPlanner

@PlannerScope
@Component(dependencies = [MyAppComponent::class], modules = [PlannerModule::class])
interface PlannerComponent {

    fun inject(fragmentPlanner: FragmentPlanner)
}
