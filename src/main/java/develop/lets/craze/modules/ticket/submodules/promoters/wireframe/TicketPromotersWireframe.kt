/*
 * Declares the one navigation action the promoters screen needs: closing itself.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.wireframe

interface TicketPromotersWireframe {
    fun close()
}
