/*
 * Dagger scope that keeps one instance per CategoryPlannerComponent.
 */
package develop.lets.craze.modules.planner.submodules.category.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CategoryPlannerScope
