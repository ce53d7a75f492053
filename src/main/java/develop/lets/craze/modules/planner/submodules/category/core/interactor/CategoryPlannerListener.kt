package develop.lets.craze.modules.planner.submodules.category.core.interactor

import develop.lets.craze.common.models.Venue

/**
 * @par
 * Listener to notify the actions and changes of the interactor
 */
interface CategoryPlannerListener {
    /**
     * Gets the venues filtered for display. The list may be empty.
     */
    fun onVenuesAdded(list: ArrayList<Venue>)
    /**
     * resId is a string resource holding the message to show.
     */
    fun onError(resId: Int)
}
