/*
 * Connects the interactor, the view and the wireframe for one party placeholder page. onCreate
 * stores the position, registers itself as the interactor's listener, then requests the party. The
 * interactor answers through the listener callbacks, which go straight to the view. A tap starts a
 * named data request behind a progress indicator. A non-empty result sends the wireframe to the
 * detail screen.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter

import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.PartiesPlaceHolderInteractor
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.PartiesPlaceHolderListener
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe.PartiesPlaceHolderWireframe

class DefaultPartiesPlaceHolderPresenter(private val placeHolderInteractor: PartiesPlaceHolderInteractor,
                                         private val placeHolderView: PartiesPlaceHolderView,
                                         private val placeHolderWireframe: PartiesPlaceHolderWireframe) :
        PartiesPlaceHolderPresenter, PartiesPlaceHolderListener {

    override fun onCreate(partyId: Long, position: Int) {
        placeHolderInteractor.setPositionParty(position)
        placeHolderInteractor.setListener(this)

        // The listener is set before getParty, so any callback that getParty triggers already has
        // a receiver.
        placeHolderInteractor.getParty(partyId)
        placeHolderView.setOnOpenClicked(this::openClicked)
    }

    override fun onImage(url: String) {
        placeHolderView.loadImage(url)
    }

    override fun onTitle(text: String) {
        placeHolderView.setTitle(text)
    }

    override fun onDescription(text: String) {
        placeHolderView.setDescription(text)
    }

    override fun onNightClub(show: Boolean) {
        if (show) {
            placeHolderView.showNightClubTutorials()
        } else {
            placeHolderView.hideNightClubTutorials()
        }
    }

    override fun onSecondParty(show: Boolean) {
        if (show) {
            placeHolderView.showSecondPartyTutorials()
        } else {
            placeHolderView.hideSecondPartyTutorials()
        }
    }

    private fun openClicked() {
        placeHolderView.initRequest()
        placeHolderInteractor.getDataByName(this::processSuccess, this::processError)
    }

    /**
     * Progress is hidden first in both branches. When empty is true, the message appears in a
     * dialog whose action does nothing. Otherwise the top is registered as shown, and the
     * wireframe opens the detail with the party id and position held by the interactor.
     */
    private fun processSuccess(empty: Boolean, message: String) {
        placeHolderView.finishRequest()

        if (empty) {
            placeHolderView.showError(message) {

            }

        } else {
            placeHolderInteractor.registerTopShown()
            placeHolderWireframe.showCategoryDetail(placeHolderInteractor.getPartyId(),
                    placeHolderInteractor.getPosition())
        }
    }

    /**
     * Failures carry an Int message id and appear as a toast, not as the dialog used for empty
     * results.
     */
    private fun processError(message: Int) {
        placeHolderView.finishRequest()
        placeHolderView.showError(message)
    }

    override fun onDestroy() {
        placeHolderInteractor.onDestroy()
    }
}
