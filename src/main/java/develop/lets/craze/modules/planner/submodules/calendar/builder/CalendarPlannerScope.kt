/*
 * Scope annotation that keeps one instance of each binding per component.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CalendarPlannerScope
