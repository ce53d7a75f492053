/*
 * Defines the contract for reading the detail screen's data.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor

import android.os.Bundle

import develop.lets.craze.common.models.VenueDetail

interface DetailHappeningInteractor {
    /**
     * Every other getter reflects the detail stored by this call.
     */
    fun setArguments(arg: Bundle?)
    fun getUrlImage(): String
    fun getName(): String
    fun getTitleTop(): String
    fun getDescriptionBottom(): String
    fun isActiveTickets(): Boolean
    fun isActiveTables(): Boolean
    fun isActiveJoin(): Boolean
    fun isActiveRestaurant(): Boolean
    fun isActiveMynt(): Boolean
    fun isActiveNightClub(): Boolean
    fun isActivePoolParties(): Boolean
    fun getVenueDetail() : VenueDetail?
    fun isLogged(): Boolean
}
