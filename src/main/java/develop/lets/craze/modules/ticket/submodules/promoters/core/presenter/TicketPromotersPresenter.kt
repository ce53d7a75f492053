/*
 * Presenter entry point that starts the promoters screen from its argument bundle.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.core.presenter

import android.os.Bundle

interface TicketPromotersPresenter {
    fun onCreate(arguments: Bundle)
}
