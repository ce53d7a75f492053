/*
 * Dagger component that combines CategoryPlannerModule with bindings from MyAppComponent and
 * injects the result into FragmentCategoryPlanner.
 */
package develop.lets.craze.modules.planner.submodules.category.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner

@CategoryPlannerScope
@Component(modules = [(CategoryPlannerModule::class)], dependencies = [(MyAppComponent::class)])
interface CategoryPlannerComponent {
    fun inject(fragment: FragmentCategoryPlanner)
}
