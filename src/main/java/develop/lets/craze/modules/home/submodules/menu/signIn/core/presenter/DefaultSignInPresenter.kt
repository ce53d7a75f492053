/*
 * Connects a sign-in view to a login interactor. onCreate registers this presenter as the
 * interactor's callback and wires the view's clicks. A login click opens a request and hands over
 * the typed credentials, and each interactor outcome closes the request before updating the view.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.presenter

import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayoutListener
import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.LoginInteractorActions
import develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor.SignInInteractor
import develop.lets.craze.modules.home.submodules.menu.signIn.core.view.SignInView

class DefaultSignInPresenter(
    private val view: SignInView,
    private val interactor: SignInInteractor
) : SignInPresenter, LoginInteractorActions {

    /**
     * Stays null until setListener runs, and the safe calls then drop listener events silently.
     */
    private var listener: SignInLayoutListener? = null

    override fun setListener(listener: SignInLayoutListener) {
        this.listener = listener
    }

    override fun onCreate() {
        interactor.setListener(this)

        view.setOnCancelClicked {
            view.clearFields()
            listener?.onCancelLoginClicked()
        }
        view.setOnForgotPasswordClicked { listener?.onForgotPasswordClicked() }
        view.setOnLoginClicked(this::onLoginClicked)
        view.setOnSignUpClicked { listener?.onSignUpLoginClicked() }
    }

    private fun onLoginClicked() {
        // Opens the request that each of the three interactor callbacks below closes with
        // finishRequest.
        listener?.initRequest()
        interactor.loginUser(view.getUsername(), view.getPassword())
    }

    override fun onLoginSuccess(username: String) {
        listener?.finishRequest()
        // Fields are cleared only on success, so after an error the typed values stay for
        // correction.
        view.clearFields()
        listener?.onSuccessLogin()
    }

    override fun onLoginError(errorTitle: Int, errorMsg: Int) {
        listener?.finishRequest()
        view.errorLogin(errorTitle, errorMsg)
    }

    override fun onMissingData(error: Int) {
        listener?.finishRequest()
        view.showError(error)
    }
}
