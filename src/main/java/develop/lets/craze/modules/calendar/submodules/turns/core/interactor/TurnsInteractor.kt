/*
 * Contract the turns screen uses to load turns through a callback, record and check a selection,
 * and build a ticket.
 */
package develop.lets.craze.modules.calendar.submodules.turns.core.interactor

import android.os.Bundle
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.TurnData

interface TurnsInteractor {

    fun setArg(arg: Bundle?)
    fun getData(action: (turns: List<TurnData>) -> Unit)
    fun selectTurn(turnData: TurnData)
    fun turnSelected(): Boolean
    fun getTicket(): TicketBoardVenue
    fun getImageBg(): String

}
