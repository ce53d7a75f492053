/*
 * Closes the promoters screen by finishing the activity that hosts its fragment, and does nothing
 * while the fragment has no activity.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.wireframe

import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters

class DefaultTicketPromotersWireframe(private val fragmentTicketPromoters: FragmentTicketPromoters) :
    TicketPromotersWireframe {

    override fun close() {
        fragmentTicketPromoters.activity?.finish()
    }
}
