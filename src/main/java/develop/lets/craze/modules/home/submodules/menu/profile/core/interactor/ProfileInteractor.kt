/*
 * Lets a listener be set, then asks for profile data to be pushed to it.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.interactor

interface ProfileInteractor {
    fun setListener(listener: ProfileInteractorActions)
    fun updateViewData()
}
