/*
 * Connects the auth menu view to its interactor and forwards the user's choices to an outer
 * listener. onCreate registers this object with the interactor, wires every view click and then
 * checks the user. The interactor reports back through onUserExists, onUserDoesNotExist and
 * updateView, which update the view. Profile, deals, reservations and planner clicks are forwarded
 * only while the interactor reports a logged-in user.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.presenter

import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayoutListener
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.AuthLayoutInteractor
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor.AuthLayoutInteractorActions
import develop.lets.craze.modules.home.submodules.menu.authLayout.core.view.AuthLayoutView

internal class DefaultAuthLayoutPresenter(
    val view: AuthLayoutView,
    val interactor: AuthLayoutInteractor
): AuthLayoutPresenter, AuthLayoutInteractorActions {

    /**
     * Null until setListener is called; the safe calls below drop any event raised before then.
     */
    private var layoutListener: AuthLayoutListener? = null

    override fun onCreate() {

        interactor.setListener( this )

        view.setOnLoginClicked {
            layoutListener?.onLoginClicked()
        }
        view.setOnSignUpClicked {
            layoutListener?.onSignUpClicked()
        }
        view.setOnSignOutClicked {
            // Sign-out first asks the view for confirmation, and onLogOut runs only as the
            // confirmed action.
            view.confirmLogOut( action = this::onLogOut )
        }
        view.setOnProfileClicked {
            if ( interactor.isUserLogged() )
                layoutListener?.onProfileClicked()
        }
        view.setOnMyDealsClicked {
            if ( interactor.isUserLogged() )
                layoutListener?.onMyDealsClicked()
        }
        view.setOnMyReservationClicked {
            if ( interactor.isUserLogged() )
                layoutListener?.onMyReservationsClicked()
        }
        view.setOnMyPlannerClicked {
            if ( interactor.isUserLogged() )
                layoutListener?.onMyPlannerClicked()
        }
        view.setOnCityClicked {
            if ( interactor.isCitySelected() )
                layoutListener?.onChangeCityClicked()
        }
        view.setOnHelpClicked {
            layoutListener?.onHelpClicked()
        }

        // Runs after interactor.setListener, so the interactor already has this object to report
        // its result to.
        interactor.verifyUser()
    }

    /**
     * The listener is told about sign-out from the callback passed to logOutUser, not straight
     * away.
     */
    fun onLogOut() = interactor.logOutUser {
        layoutListener?.onSignOutClicked()
    }

    override fun updateData() {
        interactor.verifyUser()
        view.activateCityOption( interactor.isCitySelected() )
    }

    override fun setListener(layoutListener: AuthLayoutListener) {
        this.layoutListener = layoutListener
    }

    override fun onUserExists( username: String ) = view.setUserExistLayout( username )

    override fun onUserDoesNotExist() = view.setUserDoesNotExist()

    override fun updateView() {
        view.activateCityOption( interactor.isCitySelected() )
        layoutListener?.updateView()
    }

}
