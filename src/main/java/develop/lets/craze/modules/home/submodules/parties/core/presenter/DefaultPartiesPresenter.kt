/*
 * Connects the parties screen's view to its interactor and moves results between them. onCreate
 * registers this presenter as the interactor's callback, hooks up the reload button and the pager
 * listener, then starts the first load and asks for an image that the view shows in a dialog. Load
 * results come back through onSuccessGetParties or onErrorGetParties and go straight to the view.
 * Page selections go to the interactor. onDestroy only passes the call on.
 */
package develop.lets.craze.modules.home.submodules.parties.core.presenter

import develop.lets.craze.common.models.Party
import develop.lets.craze.common.utils.components.ViewPager
import develop.lets.craze.modules.home.submodules.parties.core.interactor.PartiesActions
import develop.lets.craze.modules.home.submodules.parties.core.interactor.PartiesInteractor
import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView
import develop.lets.craze.modules.home.submodules.parties.wireframe.PartiesWireframe

import java.util.ArrayList

class DefaultPartiesPresenter(private val interactor: PartiesInteractor,
                              private val view: PartiesView,
                              private val wireframe: PartiesWireframe) : PartiesPresenter,
                                                                         PartiesActions,
                                                                         ViewPager.OnPageChangeListener {

    override fun onCreate() {
        // This must come before getData so that the callback target is set when the request is
        // made.
        interactor.setCallback(this)
        view.setOnReloadClicked { onClickReload() }
        view.setPagerListener(this)
        getData()
        interactor.getInfos { image ->
            view.showImageInfos(image)
        }
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }

    //<editor-fold desc="Get Parties">
    override fun getData() {
        view.initRequest()
        interactor.getCategories()
    }

    private fun onClickReload() {
        // Clearing the list first hides the spinner, so initRequest has to come after it to show
        // the spinner again while the new request runs.
        view.onNewParties(ArrayList())
        view.initRequest()
        interactor.getCategories()
    }
    //</editor-fold>

    //<editor-fold desc="PartiesActions callbacks">
    override fun onSuccessGetParties(list: ArrayList<Party>) {
        view.onNewParties(list)
    }

    override fun onErrorGetParties() {
        view.onErrorGettingParties()
    }
    //</editor-fold>

    //<editor-fold desc="ViewPager.OnPageChangeListener">
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The view's listener wrapper has already turned the pager position into a model position.
     */
    override fun onPageSelected(position: Int) {
        interactor.updatePagerSelected(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    //</editor-fold>
}
