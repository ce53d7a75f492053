/*
 * Scope marking bindings that live once per TicketComponent instance, retained at runtime.
 */
package develop.lets.craze.modules.ticket.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TicketScope
