/*
 * Dagger graph that injects the form planner fragment; ApiService and Realm, which
 * FormPlannerModule does not bind, must come from MyAppComponent.
 */
package develop.lets.craze.modules.planner.submodules.form.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner

@FormPlannerScope
@Component(
    modules = [FormPlannerModule::class],
    dependencies = [MyAppComponent::class]
)
interface FormPlannerComponent {
    fun inject(fragment: FragmentFormPlanner)
}
