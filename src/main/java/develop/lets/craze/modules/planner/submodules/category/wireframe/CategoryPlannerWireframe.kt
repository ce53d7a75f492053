/*
 * Navigation actions the category planner screen can request: close, or open the calendar.
 */
package develop.lets.craze.modules.planner.submodules.category.wireframe

import develop.lets.craze.common.models.Venue

interface CategoryPlannerWireframe {
    fun close()
    fun openCalendar(idParty: Long, venues: ArrayList<Venue>)
}
