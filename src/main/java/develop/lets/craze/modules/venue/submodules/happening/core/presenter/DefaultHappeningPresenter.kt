/*
 * Connects a happening screen's view, interactor and wireframe. onCreate first gives the
 * interactor its arguments and sets this presenter as its listener. It then registers click
 * handlers on the view, sets the background image and starts the first fetch. Results come back
 * through the listener callbacks, which forward them to the view. Ticket and table actions check
 * login first and otherwise show a dialog, while join opens without that check.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.presenter

import android.os.Bundle

import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.modules.venue.submodules.happening.core.interactor.HappeningInteractor
import develop.lets.craze.modules.venue.submodules.happening.core.interactor.HappeningInteractorListener
import develop.lets.craze.modules.venue.submodules.happening.core.view.HappeningView
import develop.lets.craze.modules.venue.submodules.happening.wireframe.HappeningWireframe

class DefaultHappeningPresenter(
    private val view: HappeningView,
    private val interactor: HappeningInteractor,
    private val wireframe: HappeningWireframe
) : HappeningPresenter, HappeningInteractorListener {

    override fun onCreate(arguments: Bundle?) {
        // Init interactor
        interactor.setArguments(arguments)
        // The listener is set before getHappenings runs at the end of this method, so the result
        // callbacks of that fetch reach this presenter.
        interactor.setListener(this)

        // Init View
        view.setOnReloadClicked { onClickReload() }
        view.setOnBuyTicketsClicked {
            if (interactor.isLogged()) {
                // The argument is the pager's current index; if the interactor returns null for
                // that index, nothing opens.
                interactor.getVenue(it)?.let {
                    wireframe.openTicket(it)
                }
            } else view.showLoginDialog()
        }
        view.setOnBuyTableClicked {
            if (interactor.isLogged()) {
                interactor.getVenue(it)?.let {
                    wireframe.openTable(it)
                }
            } else view.showLoginDialog()
        }
        view.setOnJoinClicked {
            interactor.getVenue(it)?.let {
                wireframe.openJoin(it)
            }
        }
        view.setImageBg(interactor.getImageBg())

        view.initRequest()
        interactor.getHappenings()
    }

    private fun onClickReload() {
        // An empty list makes the view hide its arrows and reload button, then initRequest brings
        // the spinner back; whether earlier pages go away depends on the adapter's addItems.
        view.onNewHappenings(arrayListOf())
        view.initRequest()
        interactor.getHappenings()
    }

    override fun onErrorGetHappenings() {
        view.onErrorGettingHappenings()
    }

    override fun onSuccessGetHappenings(list: ArrayList<VenueDetail>) {
        view.onNewHappenings(list)
    }

    override fun onHappeningTutorial(
        show: Boolean,
        firstPosition: Boolean
    ) {
        // firstPosition picks tutorial pair 1 or 2 and show picks show or hide; for example, (show
        // = false, firstPosition = true) hides pair 1.
        if (firstPosition)
            if (show)
                view.showTutorialHappening1()
            else
                view.hideTutorialHappening1()
        else
            if (show)
                view.showTutorialHappening2()
            else
                view.hideTutorialHappening2()
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
