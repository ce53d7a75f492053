/*
 * Dagger scope for bindings that live once per TicketPromotersComponent.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TicketPromotersScope
