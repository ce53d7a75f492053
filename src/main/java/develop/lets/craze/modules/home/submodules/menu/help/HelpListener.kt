/*
 * Callbacks the help screen sends its host about closing and request progress.
 */
package develop.lets.craze.modules.home.submodules.menu.help

interface HelpListener {

  fun onSuccessHelp()
  fun onCloseHelpClicked()
  fun initRequest()
  fun finishRequest()
}
