/*
 * Contract the help layout uses to start the presenter, refresh it and attach the host listener.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.presenter

import develop.lets.craze.modules.home.submodules.menu.help.HelpListener

interface HelpPresenter {

  fun onCreate()
  fun setListener(listener: HelpListener)
  fun updateData()
}
