/*
 * Lifecycle hooks for the list presenter: onCreate takes the arguments bundle, and onDestroy ends
 * its work.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter

import android.os.Bundle

interface TicketListPresenter {
    fun onCreate(arguments: Bundle)
    fun onDestroy()
}
