/*
 * Business-logic contract for the auth layout: session checks, logout and city lookup, with
 * results sent to a registered listener.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor

interface AuthLayoutInteractor {

    fun setListener(listener: AuthLayoutInteractorActions)

    fun verifyUser()

    fun isUserLogged(): Boolean

    fun logOutUser(actionDone:()-> Unit)

    fun isCitySelected(): Boolean
}//end AuthLayoutInteractor
