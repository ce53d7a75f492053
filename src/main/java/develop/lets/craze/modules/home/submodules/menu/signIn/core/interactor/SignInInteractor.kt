/*
 * Starts a login and registers who receives its results.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor

interface SignInInteractor {
    fun setListener(listener: LoginInteractorActions)
    fun loginUser(email: String, password: String)
}
