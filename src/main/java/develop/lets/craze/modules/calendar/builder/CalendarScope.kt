/*
 * Custom Dagger scope that ties calendar bindings to a single component instance.
 */
package develop.lets.craze.modules.calendar.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CalendarScope
