package develop.lets.craze.modules.planner.submodules.calendar.wireframe

import develop.lets.craze.common.models.Venue

/**
 * Navigation and request-state handling for the planner calendar screen.
 */
interface CalendarPlannerWireframe {
    fun close()
    fun openForm(idParty: Long, venues: ArrayList<Venue>, dateStart: String, dateEnd: String)
    fun openSelector(venueId: Long, idParty: Long, dateStart: String, dateEnd: String)
    /**
     * The default does nothing outside CalendarActivity, for this and finishRequest.
     */
    fun initRequest()
    fun finishRequest()
}
