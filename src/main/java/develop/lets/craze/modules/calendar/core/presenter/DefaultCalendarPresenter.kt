/*
 * Coordinates the calendar screen. It reads planner data from the intent, asks the wireframe to
 * show the calendar, and wires menu and close events. It also acts as the menu listener and the
 * resume-deal listener. Most callbacks are forwarded either to the wireframe for navigation or to
 * the view for UI changes.
 */
package develop.lets.craze.modules.calendar.core.presenter

import android.content.Intent

import develop.lets.craze.R
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.OnResumeDealListener
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.calendar.core.interactor.CalendarInteractor
import develop.lets.craze.modules.calendar.core.view.CalendarView
import develop.lets.craze.modules.calendar.wireframe.CalendarWireframe
import develop.lets.craze.modules.home.submodules.menu.MenuLayoutListener

class DefaultCalendarPresenter(private val view: CalendarView,
                               private val interactor: CalendarInteractor,
                               private val wireframe: CalendarWireframe)
    : CalendarPresenter, MenuLayoutListener, OnResumeDealListener {

    override fun onCreate(intent: Intent) {
        // Callers must put a PlannerData under "data_planner"; if it is absent or of another type,
        // the cast throws.
        val data = intent.getSerializableExtra("data_planner") as PlannerData
        // If the intent has no title, the title falls back to R.string.when_would_this_be.
        val titleId = intent.getIntExtra("title_calendar", R.string.when_would_this_be)
        wireframe.showCalendar(data.venueId, data.partyId, titleId)
        // Registers this presenter so the menu's callbacks below reach it.
        view.setMenuListener(this)
        view.onCloseClicked { wireframe.close() }
    }

    override fun openSelector(venueId: Long, idParty: Long, dateStart: String, dateEnd: String) {
        wireframe.openSelector(venueId, idParty, dateStart, dateEnd)
    }

    override fun openReservationSheet(ticket: TicketBoardVenue) {
        // Passing this as the listener routes payment and terms callbacks back through
        // onPayWithCard, onSuccessPayment and showTerms.
        wireframe.openReservationSheet(ticket, this)
    }

    override fun onChangeCityClicked() { wireframe.showCities() }

    override fun onEditImageClicked() { wireframe.openEditImageProfile() }

    override fun onSuccessLogout() {}

    override fun updateView() { view.updateView() }

    override fun openReservations() {
        // The drawers close before navigation, so the menu is not left open.
        view.closeDrawers()
        wireframe.openReservations()
    }

    override fun openDeals() {
        view.closeDrawers()
        wireframe.openDeals()
    }

    override fun onPayWithCard(objectResume: Any) {
        wireframe.onPayWithCard(objectResume)
    }

    override fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse) {
        wireframe.onSuccessPayment(objectResume, chargeResponse)
    }

    override fun showTerms(objectResume: Any) {
        wireframe.showTerms(objectResume)
    }

    /**
     * A login request is handled by opening the menu.
     */
    override fun onShowLogin() {
        view.openMenu()
    }

    override fun onSuccessAuth() {
        // Other bus subscribers learn that authentication succeeded and can refresh chat.
        RxBus.post(EventUpdateChat())
    }

    override fun openPlanner() {
        // Without a selected city, only the city dialog is shown, and the toolbar and planner stay
        // unchanged.
        if(interactor.isCitySelected()) {
            view.setColorIconToolbar(R.color.white)
            view.setColorTextToolbar(R.color.white)
            view.setTextTitle(R.string.planner)
            wireframe.showPlanner()
        } else view.showSelectCityDialog()
    }
}
