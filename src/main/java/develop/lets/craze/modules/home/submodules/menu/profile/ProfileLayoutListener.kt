/*
 * Callbacks sent to a profile layout's owner for image edits, closing, and request start and
 * finish.
 */
package develop.lets.craze.modules.home.submodules.menu.profile

interface ProfileLayoutListener {
  fun onEditImageClicked()
  fun onCloseProfileClicked()
  fun initRequest()
  fun finishRequest()
}
