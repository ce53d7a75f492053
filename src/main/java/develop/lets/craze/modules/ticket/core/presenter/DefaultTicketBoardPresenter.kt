/*
 * Sets up the ticket board screen on creation. It hands the Intent to the interactor, fills the
 * view with the derived titles and background, wires the close action to the wireframe, and then
 * opens the content that matches the list type. The interactor must receive the arguments before
 * any of its properties are read, since they all derive from them.
 */
package develop.lets.craze.modules.ticket.core.presenter

import android.content.Intent

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.enums.TypeListVenue
import develop.lets.craze.modules.ticket.core.interactor.TicketBoardInteractor
import develop.lets.craze.modules.ticket.core.view.TicketBoardView
import develop.lets.craze.modules.ticket.wireframe.TicketBoardWireframe

class DefaultTicketBoardPresenter(
        private val view: TicketBoardView,
        private val interactor: TicketBoardInteractor,
        private val wireframe: TicketBoardWireframe
) : TicketBoardPresenter {

    override fun onCreate(intent: Intent?) {
        interactor.setArguments(intent)
        view.apply {
            setTitleText(interactor.title)
            setTitleVenueText(interactor.titleVenue)
            setImageBg(interactor.imageBg)
            setOnCloseClicked { wireframe.close() }
        }

        // Without a venue detail no content is opened, although the header has already been
        // filled.
        interactor.venueDetail?.let {
            when(interactor.typeListVenue) {
                TypeListVenue.TYPE_TICKETS      -> wireframe.showFragmentTicketList(it)
                TypeListVenue.TYPE_BOARDS       -> wireframe.showFragmentTicketList(it)
                TypeListVenue.TYPE_PROMOTERS    -> wireframe.showFragmentTicketPromoters(it)
                TypeListVenue.TYPE_HOTELS       -> wireframe.showFragmentTicketCalendar(interactor.partyId, it, R.string.select_check_in_out_date)
                TypeListVenue.TYPE_RESTAURANTS  -> wireframe.showFragmentTicketCalendar(interactor.partyId, it, R.string.select_day_for_reservation)
                // Nightclubs go straight to the planner with this one venue, passing the venue
                // detail's name as dateStart and an empty dateEnd.
                TypeListVenue.TYPE_NIGHTCLUBS   -> showFormPlanner(interactor.partyId, arrayListOf(it.venue), it.name, "")
                else                            -> {}
            }
        }
    }

    override fun showFormPlanner(partyId: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String) {
        // Does nothing when the interactor holds no venue detail.
        interactor.venueDetail?.let {
            wireframe.showFormPlanner(partyId, it, venues, dateStart, dateEnd)
        }
    }

}
