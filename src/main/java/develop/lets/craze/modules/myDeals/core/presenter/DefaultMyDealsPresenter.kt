/*
 * Drives the deals list screen by joining the view, the interactor and the wireframe. onCreate
 * must run first: it registers this presenter as the listener of all three, then starts the first
 * load. Every request to the interactor is preceded by view.initRequest, so the progress bar is
 * showing while the interactor works. Its results come back through the listener methods: deal
 * lists and errors go to the view, and an available deal is opened through the wireframe.
 */
package develop.lets.craze.modules.myDeals.core.presenter

import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.modules.myDeals.adapter.OnMyDealsActionsListener
import develop.lets.craze.modules.myDeals.core.interactor.MyDealsInteractor
import develop.lets.craze.modules.myDeals.core.interactor.MyDealsInteractorListener
import develop.lets.craze.modules.myDeals.core.view.MyDealsView
import develop.lets.craze.modules.myDeals.wireframe.MyDealsWireframe

import java.util.ArrayList

class DefaultMyDealsPresenter(
    private val view: MyDealsView,
    private val interactor: MyDealsInteractor,
    private val wireframe: MyDealsWireframe
) : MyDealsPresenter, OnMyDealsActionsListener, MyDealsInteractorListener, OnDismissGeneral {

    // Clears the list and reloads the deals
    override fun onDismiss() {
        // The empty list goes through the view's normal result path, which marks the no-results
        // text visible; initRequest right after hides it again and shows the progress bar.
        view.onGetDeals(arrayListOf())
        view.initRequest()
        interactor.getDeals()
    }

    override fun onCreate() {
        wireframe.setListener(this)
        view.setAdapterListener(this)
        view.setCloseClicked {
            wireframe.close()
        }
        view.setReloadClicked {
            view.initRequest()
            interactor.getDeals()
        }
        // The listener is set before getDeals, so the interactor has somewhere to deliver the
        // result.
        interactor.setListener(this)
        view.initRequest()
        interactor.getDeals()
    }

    override fun onClickViewDetails(deal: Deal) {
        // The progress bar stays up until onDealAvailable or onDealUnavailable calls
        // finishRequest.
        view.initRequest()
        interactor.verifyAvailability(deal)
    }

    override fun onClickTerms(deal: Deal) {
        wireframe.showTermsDeal(deal)
    }

    override fun onDealAvailable(deal: Deal) {
        view.finishRequest()
        wireframe.openDetailDeal(deal)
    }

    override fun onDealUnavailable(resId: Int) {
        view.finishRequest()
        view.onErrorAvailability(resId)
    }

    /**
     * No finishRequest is needed here or in onErrorGetDeals, since those view methods hide the
     * progress bar themselves.
     */
    override fun onGetDeals(list: ArrayList<Deal>) {
        view.onGetDeals(list)
    }

    override fun onErrorGetDeals(resId: Int) {
        view.onErrorGetDeals(resId)
    }

    // Not used on this screen
    override fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean) {
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
