/*
 * Connects the deals screen's view, interactor and wireframe: it registers itself as listener of
 * all three, then turns view events into interactor requests and interactor callbacks into view
 * updates or navigation. Fetches run as view.initRequest then interactor.getDeals, with results
 * reported through onSuccessGetDeals or onErrorGetDeals. Buying works the same way: progress is
 * shown, availability is checked, and onDealAvailable or onDealUnavailable ends the request.
 */
package develop.lets.craze.modules.home.submodules.deals.core.presenter

import androidx.annotation.StringRes
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.dialog.OnDismissGeneral
import develop.lets.craze.modules.home.submodules.deals.adapter.OnDealActionsListener
import develop.lets.craze.modules.home.submodules.deals.core.interactor.DealsInteractor
import develop.lets.craze.modules.home.submodules.deals.core.interactor.DealsInteractorListener
import develop.lets.craze.modules.home.submodules.deals.core.view.DealsView
import develop.lets.craze.modules.home.submodules.deals.wireframe.DealsWireframe

class DefaultDealsPresenter(
        private val view: DealsView,
        private val interactor: DealsInteractor,
        private val wireframe: DealsWireframe
) : DealsPresenter, DealsInteractorListener, OnDealActionsListener, OnDismissGeneral {
    override fun onChangeValues(position: Int, quantity: Long, expiration: String, notify: Boolean) {
        // Nothing
    }

    /**
     * Registration must come first, since interactor results and adapter clicks reach this
     * presenter only through these listeners; onCreate itself starts no fetch.
     */
    override fun onCreate() {
        wireframe.setListener(this)
        interactor.setCallback(this)
        view.setAdapterListener(this)
        view.setOnReloadClicked(::onClickReload)
        view.setImageBg(interactor.getImageBg())
    }

    /**
     * Hands the view an empty list before fetching; the reload button and onDismiss both reach
     * this same path.
     */
    override fun onClickReload() {
        view.onNewDeals(arrayListOf())
        view.initRequest()
        interactor.getDeals()
    }

    override fun onSuccessGetDeals(list: List<Deal>) {
        view.onNewDeals(list)
    }

    override fun onErrorGetDeals() {
        view.onErrorGettingDeals()
    }

    override fun onClickLike(dealId: Long) {
        interactor.performLike(dealId)
    }

    override fun onClickBuy(deal: Deal) {
        this.view.initRequest()
        interactor.verifyAvailability(deal)
    }

    override fun onDealAvailable(deal: Deal) {
        this.view.finishRequest()
        wireframe.showResumeDeal(deal)
    }

    override fun onDealUnavailable(@StringRes resId: Int) {
        this.view.finishRequest()
        this.view.onErrorAvailability(resId)
    }

    override fun onClickTerms(deal: Deal) {
        wireframe.showTermsDeal(deal)
    }

    /**
     * wireframe.openMenu is bound, not called, and runs only from the dialog's positive action.
     */
    override fun shouldLoginBefore() {
        this.view.showLoginDialog(wireframe::openMenu)
    }

    override fun showLike(dealId: Long) {
        this.view.setLiked(dealId)
    }

    override fun showDislike(dealId: Long) {
        this.view.setDisliked(dealId)
    }

    override fun showDialogDealSaved() {
        view.showDealSavedDialog()
    }

    override fun showDialogDealRemoved() {
        view.showDealRemovedDialog()
    }

    /**
     * Unlike onClickReload, this skips handing the view an empty list, because
     * DefaultDealsView.updateItemsFromDB empties its adapter before calling here.
     */
    override fun updateItemsFromDB() {
        view.initRequest()
        interactor.getDeals()
    }

    override fun onDismiss() {
        onClickReload()
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
