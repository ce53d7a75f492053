/*
 * Callback for a tapped turn; TurnsAdapter both implements and forwards it.
 */
package develop.lets.craze.modules.calendar.submodules.turns.adapter

import develop.lets.craze.common.models.TurnData

interface TurnsListener {
    fun onClickTurn(turn: TurnData)
}
