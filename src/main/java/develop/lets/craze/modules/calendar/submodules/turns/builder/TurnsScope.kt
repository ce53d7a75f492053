/*
 * Custom Dagger scope: each binding it marks is created once per TurnsComponent.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TurnsScope
