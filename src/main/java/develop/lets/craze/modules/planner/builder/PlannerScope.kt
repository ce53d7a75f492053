/*
 * Scopes planner bindings to one instance per PlannerComponent instance.
 */
package develop.lets.craze.modules.planner.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PlannerScope
