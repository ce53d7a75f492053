/*
 * Outcome callbacks for a help request; DefaultHelpInteractor passes string resource ids in the
 * Int arguments.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.interactor

interface HelpInteractorActions {

  fun onHelpSuccess(username: String)
  fun onHelpError(errorTitle: Int, errorMsg: Int)
  fun onMissingData(error: Int)
  fun onSuccessHelp(error: Int)
}
