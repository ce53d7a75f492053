/*
 * Connects the reset-password view's buttons to the interactor and relays outcomes to both the
 * view and the host listener. onCreate must run before any click, since it registers this
 * presenter with the interactor and installs the click handlers. setListener can come later, and
 * host callbacks are skipped while the listener is null.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.presenter

import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordListener
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.ResetPasswordInteractor
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor.ResetPasswordInteractorActions
import develop.lets.craze.modules.home.submodules.menu.resetPassword.core.view.ResetPasswordView

internal class DefaultResetPasswordPresenter (
    private val view: ResetPasswordView,
    private val interactor: ResetPasswordInteractor
) : ResetPasswordPresenter,
    ResetPasswordInteractorActions {

    private var listener: ResetPasswordListener? = null

    override fun onCreate() {
        interactor.setListener(this)

        view.setOnCancelClicked {
            view.clearFields()
            listener?.onCancelResetPasswordClicked()
        }

        // initRequest is always matched by finishRequest, because every interactor path, including
        // a validation failure, calls back through one of the two methods below.
        view.setOnResetPasswordClicked {
            listener?.initRequest()
            interactor.resetPassword(view.getEmail())
        }
    }

    override fun setListener(listener: ResetPasswordListener) {
        this.listener = listener
    }

    /**
     * The host hears finishRequest before the message is shown, the fields are cleared and
     * onResetPasswordSuccessRequest is sent.
     */
    override fun onSuccessResetPassword(resMsg: Int) {
        listener?.finishRequest()
        view.showMessage(resMsg)
        view.clearFields()
        listener?.onResetPasswordSuccessRequest()
    }

    override fun onErrorResetPassword(resMsg: Int) {
        listener?.finishRequest()
        view.showMessage(resMsg)
    }

}
