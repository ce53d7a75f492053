/*
 * Dagger scope that keeps one instance of each ticket list binding per component.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TicketListScope
