/*
 * Holds the state and requests for one detail screen. The positions and listener are set before
 * setVenue, and results come back through the listener.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.core.interactor

import develop.lets.craze.common.models.Venue

interface DetailCategoryInteractor {
    fun setPosition(position: Int)

    fun setPartyPosition(position: Int)

    fun setListener(listener: DetailCategoryInteractorListener)

    fun setVenue(venue: Venue)

    fun getRate()

    fun getLastRates()

    fun registerTopTutorialShown()

    fun isBoat(): Boolean

}
