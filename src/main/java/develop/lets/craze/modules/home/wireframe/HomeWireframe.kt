/*
 * Declares the home screen's navigation: show calls that display sections and planner steps inside
 * the home activity, open calls that start separate screens, and planner steps that take
 * progressively more data.
 */
package develop.lets.craze.modules.home.wireframe

import develop.lets.craze.common.models.Venue

interface HomeWireframe {
    fun showMap()
    fun showCities()
    fun showParties()
    fun showDeals()
    fun showPlanner()
    fun showChats()
    fun openReservations()
    fun openDeals()
    fun openEditProfile()
    fun showCategoryPlanner(partyId: Long)
    fun showCalendarPlanner(partyId: Long, venues: ArrayList<Venue>)
    fun showFormPlanner(partyId: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String)
}
