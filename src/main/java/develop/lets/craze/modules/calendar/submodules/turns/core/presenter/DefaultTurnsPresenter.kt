/*
 * Drives the turn-selection screen: it hands launch arguments to the interactor, wires the view's
 * buttons, and loads turns between the wireframe's loading start and finish calls. It is the
 * list's click listener itself, so selections go straight into the interactor, and Next opens the
 * reservation sheet only once a turn is selected.
 */
package develop.lets.craze.modules.calendar.submodules.turns.core.presenter

import android.os.Bundle

import develop.lets.craze.common.models.TurnData
import develop.lets.craze.modules.calendar.submodules.turns.adapter.TurnsListener
import develop.lets.craze.modules.calendar.submodules.turns.core.interactor.TurnsInteractor
import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView
import develop.lets.craze.modules.calendar.submodules.turns.wireframe.TurnsWireframe

class DefaultTurnsPresenter(private val view: TurnsView,
                            private val interactor: TurnsInteractor,
                            private val wireframe: TurnsWireframe): TurnsPresenter,
    TurnsListener {

    override fun onCreate(arg: Bundle?) {
        interactor.setArg(arg)
    }

    override fun getData() {
        view.setImageBg(interactor.getImageBg())
        // Must come before the data callback reaches onGetData, because the view creates its
        // adapter only here.
        view.initAdapter(this)
        view.setCancelClicked { wireframe.close() }
        view.setNextClicked {
            if(interactor.turnSelected())
                wireframe.openReservationSheet(interactor.getTicket())
        }

        wireframe.initRequest()
        interactor.getData {
            wireframe.finishRequest()
            view.onGetData(it)
        }
    }

    override fun onClickTurn(turn: TurnData) {
        interactor.selectTurn(turn)
    }
}
