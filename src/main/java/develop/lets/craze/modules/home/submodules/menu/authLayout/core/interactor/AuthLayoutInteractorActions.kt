/*
 * Callbacks the interactor uses to report session state and request a view refresh.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor

interface AuthLayoutInteractorActions {

    fun onUserExists(username: String)

    fun onUserDoesNotExist()

    fun updateView()
}
