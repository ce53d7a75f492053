/*
 * Marks bindings that exist once per reservations component.
 */
package develop.lets.craze.modules.reservations.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReservationsScope
