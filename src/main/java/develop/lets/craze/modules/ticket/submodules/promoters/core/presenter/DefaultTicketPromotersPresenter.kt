/*
 * Connects the promoters ticket form to its interactor and wireframe. onCreate first passes the
 * screen arguments to the interactor, then registers the submit and date handlers on the view.
 * Submitting shows progress and hands the four typed values to the interactor along with error and
 * success callbacks. Both callbacks hide progress; success then closes the screen, and error shows
 * a message.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.core.presenter

import android.os.Bundle
import androidx.annotation.StringRes
import develop.lets.craze.modules.ticket.submodules.promoters.core.interactor.TicketPromotersInteractor
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView
import develop.lets.craze.modules.ticket.submodules.promoters.wireframe.TicketPromotersWireframe

class DefaultTicketPromotersPresenter(
    private val view: TicketPromotersView,
    private val interactor: TicketPromotersInteractor,
    private val wireframe: TicketPromotersWireframe
) : TicketPromotersPresenter {

    override fun onCreate(arguments: Bundle) {
        interactor.setArguments(arguments)
        view.setSubmitClicked {
            view.initRequest()
            interactor.sendData(
                view.getEdtName(),
                view.getEdtEmail(),
                view.getEdtPhone(),
                view.getEdtIG(),
                ::onError,
                ::onSuccess
            )
        }
        // The picker's start date is read from the interactor only once, here, so the picker keeps
        // reopening at that date even after the user picks another.
        view.setTextDateClicked(
            interactor.getYear(),
            interactor.getMonth(),
            interactor.getDay(),
            ::getDate
        )
    }

    private fun onSuccess() {
        view.finishRequest()
        wireframe.close()
    }

    private fun onError(@StringRes resId: Int) {
        view.finishRequest()
        view.showError(resId)
    }

    private fun getDate(year: Int, month: Int, day: Int) {
        interactor.setDate(year, month, day)
    }

}
