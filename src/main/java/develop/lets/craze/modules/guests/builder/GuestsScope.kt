/*
 * Dagger scope for bindings that live as long as one GuestsComponent.
 */
package develop.lets.craze.modules.guests.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GuestsScope
