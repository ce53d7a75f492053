/*
 * Contract for checking and sending help-form data, with results going to a listener.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.interactor

interface HelpInteractor {

  fun setListener(listener: HelpInteractorActions)
  fun saveData(firstName: String, lastName: String, email: String, phone: String, message: String)
}
