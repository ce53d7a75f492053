/*
 * Contract the turns presenter drives, extending CoreView: set the background, attach the list
 * listener, deliver loaded turns and register the Cancel and Next actions.
 */
package develop.lets.craze.modules.calendar.submodules.turns.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.TurnData
import develop.lets.craze.modules.calendar.submodules.turns.adapter.TurnsListener

interface TurnsView: CoreView {
    fun initAdapter(listener: TurnsListener)
    fun setImageBg(url: String)
    fun onGetData(list: List<TurnData>)
    fun setCancelClicked(action: () -> Unit)
    fun setNextClicked(action: () -> Unit)
}
