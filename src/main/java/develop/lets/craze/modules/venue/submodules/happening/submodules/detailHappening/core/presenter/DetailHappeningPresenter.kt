/*
 * Contract for starting the detail presenter with the screen's argument bundle and for reading its
 * category flags and top title.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter

import android.os.Bundle

interface DetailHappeningPresenter {
    fun onCreate(arguments: Bundle?)

    val isActiveTickets: Boolean
    val isActiveTables: Boolean
    val isActiveJoin: Boolean
    val isActiveMynt: Boolean
    val isActiveNightClub: Boolean
    val isActivePoolPartie: Boolean
    val titleTop: String
}
