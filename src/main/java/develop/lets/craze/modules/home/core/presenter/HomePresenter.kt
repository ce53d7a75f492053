/*
 * Operations offered by the home presenter. onCreate wires view and interactor listeners and must
 * run first. The show methods switch screens and styling, and clearListeners detaches the
 * interactor's callbacks.
 */
package develop.lets.craze.modules.home.core.presenter

import develop.lets.craze.common.models.Venue

import java.util.ArrayList

interface HomePresenter {
    fun onCreate()
    fun setHomeVisibility(value: Int)

    fun updateChat()

    fun showCity()
    fun showParties()
    fun showDeals()
    fun showPlanner()
    fun showCategoryPlanner(partyId: Long)
    fun showCalendarPlanner(partyId: Long, venues: ArrayList<Venue>)
    fun showFormPlanner(partyId: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String)
    fun showConversations()

    fun updateTitleToolbar(title: String)

    fun clearListeners()
}
