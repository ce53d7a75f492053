/*
 * Links the help view to the interactor and to the host's HelpListener. onCreate registers this
 * object as the interactor's listener and binds the close and send clicks, so it must run before
 * the user can use the form. Send calls initRequest, then passes the view's current field values
 * to the interactor. Each outcome callback calls finishRequest first, ending what initRequest
 * began, before it updates the view.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.presenter

import develop.lets.craze.modules.home.submodules.menu.help.HelpListener
import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.HelpInteractor
import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.HelpInteractorActions
import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView

class DefaultHelpPresenter(private val view: HelpView, private val interactor: HelpInteractor) : HelpPresenter, HelpInteractorActions {

  private var listener: HelpListener? = null

  override fun onCreate() {
    interactor.setListener(this)
    view.onCloseClicked {
      // The fields are cleared before the host hears of the close, so the form is empty if it is
      // shown again.
      view.clearFields()
      listener?.onCloseHelpClicked()
    }
    view.onSendClicked {
      listener?.initRequest()
      interactor.saveData(
          view.getFirstName(),
          view.getLastName(),
          view.getEmail(),
          view.getPhone(),
          view.getMessage())
    }
  }

  override fun setListener(listener: HelpListener) {
    this.listener = listener
  }

  override fun updateData() {
  }

  override fun onHelpSuccess(username: String) {
    listener?.finishRequest()
    view.clearFields()
    listener?.onSuccessHelp()
  }

  override fun onHelpError(errorTitle: Int, errorMsg: Int) {
    listener?.finishRequest()
    view.errorHelp(errorTitle, errorMsg)
  }

  override fun onMissingData(error: Int) {
    listener?.finishRequest()
    view.showError(error)
  }

  override fun onSuccessHelp(error: Int) {
    listener?.finishRequest()
    // The Int here is a success message resource id; the fields are cleared only after that
    // message is shown.
    view.showSuccessMessage(error)
    view.clearFields()
    listener?.onSuccessHelp()
  }

}
