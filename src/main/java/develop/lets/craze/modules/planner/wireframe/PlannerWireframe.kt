/*
 * Navigation contract for the planner screen: open calendar or category views, close, and refresh
 * the host menu.
 */
package develop.lets.craze.modules.planner.wireframe

import develop.lets.craze.common.models.Venue

interface PlannerWireframe {
    fun showCategoryDetail(partyId: Long)
    fun showCalendarPlanner(partyId: Long, venues: ArrayList<Venue>)
    fun closePlanner()
    fun updateMenu()
}
