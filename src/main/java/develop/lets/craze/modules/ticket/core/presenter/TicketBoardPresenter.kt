/*
 * onCreate takes the launching Intent to set up the screen, and showFormPlanner opens the planner
 * form.
 */
package develop.lets.craze.modules.ticket.core.presenter

import android.content.Intent

import develop.lets.craze.common.models.Venue

interface TicketBoardPresenter {
    fun onCreate(intent: Intent?)
    fun showFormPlanner(partyId: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String)
}
