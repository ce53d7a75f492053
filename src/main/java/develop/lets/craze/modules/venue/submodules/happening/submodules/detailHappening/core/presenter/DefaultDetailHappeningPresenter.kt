/*
 * Drives the detail screen for one happening. onCreate first hands the screen's arguments to the
 * interactor, then fills the view's texts and image from interactor getters, and wires the
 * info-text click to a navigation choice. The click handler checks category flags in a fixed
 * order. It either opens the table or deal flow through the wireframe, or, for login-gated
 * categories when the user is not logged in, shows the login dialog. The exposed properties read
 * through to the interactor on every access, so they follow whatever arguments were last set.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter

import android.os.Bundle

import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor.DetailHappeningInteractor
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe.DetailHappeningWireframe

class DefaultDetailHappeningPresenter(
    private val view: DetailHappeningView,
    private val interactor: DetailHappeningInteractor,
    private val wireframe: DetailHappeningWireframe
) : DetailHappeningPresenter {

    override fun onCreate(arguments: Bundle?) {

        // This must run before any getter below, because every text, the image URL and all click
        // branches read from the state that setArguments stores.
        interactor.setArguments(arg = arguments)

        view.also { it ->

            it.setTextInfoBottom(interactor.getName())
            it.setTextTitleTop(interactor.getTitleTop())
            it.setTextDescriptionBottom(interactor.getDescriptionBottom())

            // The lambda reads the interactor when tapped, not when wired, so it uses the flag and
            // login values current at click time.
            it.setTextInfoClicked {

                // Only the first true branch runs, and if no flag is true the tap does nothing.
                // For example, with pool parties and join both active, the table opens with no
                // login check, because pool parties is tested first.
                when {
                    interactor.isActivePoolParties() -> wireframe.openTable(venue = interactor.getVenueDetail())
                    interactor.isActiveRestaurant() -> wireframe.openFindDeal(venue = interactor.getVenueDetail())
                    // Mynt and join open the table only for a logged-in user; otherwise the tap
                    // shows the login dialog and does not navigate.
                    interactor.isActiveMynt() -> if (interactor.isLogged()) wireframe.openTable(venue = interactor.getVenueDetail()) else view.showLoginDialog()
                    interactor.isActiveNightClub() -> wireframe.openFindDeal(venue = interactor.getVenueDetail())
                    interactor.isActiveJoin() -> if (interactor.isLogged()) wireframe.openTable(venue = interactor.getVenueDetail()) else view.showLoginDialog()
                }
            }

            it.loadImage(url = interactor.getUrlImage())
        }
    }

    override val isActiveTickets: Boolean
        get() = interactor.isActiveTickets()

    override val isActiveTables: Boolean
        get() = interactor.isActiveTables()

    override val isActiveJoin: Boolean
        get() = interactor.isActiveJoin()

    override val isActiveMynt: Boolean
        get() = interactor.isActiveMynt()

    override val isActiveNightClub: Boolean
        get() = interactor.isActiveNightClub()

    override val isActivePoolPartie: Boolean
        get() = interactor.isActivePoolParties()

    override val titleTop: String
        get() = interactor.getTitleTop()
}
