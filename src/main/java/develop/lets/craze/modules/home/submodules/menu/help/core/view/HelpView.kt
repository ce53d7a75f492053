/*
 * Contract for the help form: it takes click actions from its owner, returns the entered contact
 * fields as strings, and accepts string resource ids for error and success feedback.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface HelpView: CoreView {
  fun onSendClicked(action: () -> Unit)
  fun onCloseClicked(action: () -> Unit)
  fun clearFields()
  fun getFirstName(): String
  fun getLastName(): String
  fun getEmail(): String
  fun getPhone(): String
  fun getMessage(): String
  fun errorHelp(errorTitle: Int, errorMsg: Int)
  fun showError(errorMsg: Int)
  fun showSuccessMessage(description: Int)
}
