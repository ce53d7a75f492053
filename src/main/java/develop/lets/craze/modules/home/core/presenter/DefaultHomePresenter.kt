/*
 * Connects the home view, the interactor and the wireframe. It registers itself as listener on the
 * view and the interactor and sets click handlers. Each navigation request becomes toolbar styling
 * on the view followed by a wireframe call. Every handler except chat first checks
 * interactor.isCitySelected. Without a city, home falls back to the city list, and map, deals and
 * calendar show a select-city dialog. The count shown on the view does not come from a return
 * value: updateChat asks the interactor, and the result arrives later in onGetBadgetCount.
 */
package develop.lets.craze.modules.home.core.presenter

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.home.core.interactor.HomeInteractor
import develop.lets.craze.modules.home.core.interactor.HomeInteractorListener
import develop.lets.craze.modules.home.core.view.HomeView
import develop.lets.craze.modules.home.core.view.HomeViewListener
import develop.lets.craze.modules.home.wireframe.HomeWireframe

import java.util.ArrayList

/**
 * Presenter encargado de la conexi√≥n entre el view y el interactor
 * y a su vez delegar al wireframe las acciones que determinara estos
 */

class DefaultHomePresenter(private val interactor: HomeInteractor,
                           private val view: HomeView,
                           private val wireframe: HomeWireframe) : HomePresenter, HomeViewListener, HomeInteractorListener {
    /**
     * Listeners are registered before the click handlers and before the first updateChat, so a
     * result from that call already has a receiver.
     */
    override fun onCreate() {
        view.setListener(this)
        interactor.setListener(this)

        view.setOnHomeClicked {
            // The city check runs on each click rather than once here, so a city chosen later
            // unlocks the tab.
            if (interactor.isCitySelected()) {
                view.setColorIconToolbar(R.color.white)
                view.setColorTextToolbar(R.color.white)
                // If the title is null, the previous toolbar text stays while the colors still
                // switch to white.
                interactor.getTitle()?.let { view.setTextTitle(it) }
                wireframe.showParties()
            } else {
                // Unlike map, deals and calendar, home without a city opens the city list instead
                // of a dialog.
                showCity()
            }
        }

        view.setOnMapClicked {
            if (interactor.isCitySelected()) {
                showMap()
            } else {
                view.showSelectCityDialog()
            }
        }

        view.setOnDealsClicked {
            if (interactor.isCitySelected()) {
                showDeals()
            } else {
                view.showSelectCityDialog()
            }
        }

        view.setOnCalendarClicked {
            if (interactor.isCitySelected()) {
                showPlanner()
            } else {
                view.showSelectCityDialog()
            }
        }

        view.setOnChatClicked {
            showConversations()
        }

        // Calls the wireframe directly, so, unlike showCity, view.updateMenu is not called for
        // this first screen.
        wireframe.showCities()
        updateChat()
    }

    override fun updateChat() {
        interactor.getBadgetCount()
    }

    override fun onSuccessLogout() {
        updateChat()
    }

    override fun onSuccessAuth() {
        updateChat()
        // After auth, besides refreshing the count, an EventUpdateChat is posted on RxBus for any
        // subscribers elsewhere.
        RxBus.post(EventUpdateChat())
    }

    override fun showCity() {
        wireframe.showCities()
        view.updateMenu()
    }

    /**
     * Only the map screen uses black toolbar icons and text, and it is reachable only through the
     * map click.
     */
    private fun showMap() {
        view.setColorIconToolbar(R.color.black)
        view.setColorTextToolbar(R.color.black)
        view.setTextTitle(R.string.map)
        wireframe.showMap()
    }

    override fun showParties() {
        view.updateMenu()
        view.setColorIconToolbar(R.color.white)
        view.setColorTextToolbar(R.color.white)
        interactor.getTitle()?.let { view.setTextTitle(it) }
        wireframe.showParties()
    }

    override fun showDeals() {
        view.updateMenu()
        view.setColorIconToolbar(R.color.white)
        view.setColorTextToolbar(R.color.white)
        view.setTextTitle(R.string.deals)
        wireframe.showDeals()
    }

    override fun updateTitleToolbar(title: String) {
        view.setTextTitle(title)
    }

    /**
     * showPlanner and openPlanner run identical steps, and neither calls view.updateMenu.
     */
    override fun showPlanner() {
        view.setColorIconToolbar(R.color.white)
        view.setColorTextToolbar(R.color.white)
        view.setTextTitle(R.string.planner)
        wireframe.showPlanner()
    }

    override fun showCategoryPlanner(partyId: Long) {
        wireframe.showCategoryPlanner(partyId)
    }

    override fun showCalendarPlanner(partyId: Long, venues: ArrayList<Venue>) {
        wireframe.showCalendarPlanner(partyId, venues)
    }

    override fun showFormPlanner(partyId: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String) {
        wireframe.showFormPlanner(partyId, venues, dateStart, dateEnd)
    }

    override fun openReservations() {
        wireframe.openReservations()
    }

    override fun openDeals() {
        wireframe.openDeals()
    }

    override fun openEditProfile() {
        wireframe.openEditProfile()
    }

    /**
     * Called by the interactor after getBadgetCount, and the value goes to the view unchanged.
     */
    override fun onGetBadgetCount(value: Int) {
        view.setTextBadget(value)
    }

    override fun setHomeVisibility(value: Int) {
        interactor.setHomeVisibility(value)
    }

    override fun showConversations() {
        view.updateMenu()
        view.setColorIconToolbar(R.color.white)
        view.setColorTextToolbar(R.color.white)
        view.setTextTitle(R.string.messages)
        wireframe.showChats()
    }

    override fun openPlanner() {
        view.setColorIconToolbar(R.color.white)
        view.setColorTextToolbar(R.color.white)
        view.setTextTitle(R.string.planner)
        wireframe.showPlanner()
    }

    /**
     * Only the interactor's listeners are cleared, and the view still holds this presenter as its
     * listener.
     */
    override fun clearListeners() {
        interactor.clearListeners()
    }
}
