/*
 * Coordinates the category screen. On create it registers itself as the listener of the interactor
 * and of the view's pager, reads the party id and position from the intent, and asks the
 * interactor for data. Venues and errors come back through the interactor callbacks and are passed
 * on to the view. Page selections go to the interactor.
 */
package develop.lets.craze.modules.category.core.presenter

import android.content.Intent
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.components.ViewPager
import develop.lets.craze.modules.category.core.interactor.CategoryInteractor
import develop.lets.craze.modules.category.core.interactor.CategoryInteractorListener
import develop.lets.craze.modules.category.core.view.CategoryView
import develop.lets.craze.modules.category.wireframe.CategoryWireframe
import java.util.ArrayList

class DefaultCategoryPresenter(
    private val view: CategoryView,
    private val interactor: CategoryInteractor,
    private val wireframe: CategoryWireframe
) : CategoryPresenter, CategoryInteractorListener, ViewPager.OnPageChangeListener {

    /**
     * A value of -1 means the intent carried no party id, and onCreate then skips the first
     * request.
     */
    private var partyId = -1L

    override fun onCreate(intent: Intent) {
        interactor.setListener(this)
        view.setPagerListener(this)
        view.setOnReloadClicked { onClickReload() }
        view.setOnCloseClicked { wireframe.close() }
        // The position is handed over before the party id check, so the interactor gets it even
        // when no request follows; it falls back to -1 when the extra is absent.
        interactor.setPosition(intent.getIntExtra("party_position_extra", -1))
        partyId = intent.getLongExtra("party_extra", -1L)
        if (partyId != -1L) {
            interactor.setPartyId(partyId)
            view.initRequest()
            interactor.getDataById()
        }
    }

    private fun onClickReload() {
        // The empty list resets the pager to no pages before the progress bar is shown again and
        // the data is fetched anew.
        view.onNewVenues(ArrayList(), partyId, interactor.getPartyPosition())
        view.initRequest()
        interactor.getDataById()
    }

    override fun onVenuesAdded(list: ArrayList<Venue>) {
        view.onNewVenues(list, partyId, interactor.getPartyPosition())
    }

    /**
     * A text error opens a dialog whose buttons close the screen, while an int error keeps the
     * screen open with reload offered.
     */
    override fun onError(resId: String) {
        view.showError(resId, action = { wireframe.close() })
    }

    override fun onError(resId: Int) {
        view.showError(resId)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //empty
    }

    /**
     * The view has already mapped the pager index, so this is the venue's position in the model.
     */
    override fun onPageSelected(position: Int) {
        interactor.updatePagerSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //empty
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
