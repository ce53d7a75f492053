/*
 * Links the profile view to the interactor. It registers itself as the interactor's listener,
 * passes each pushed field unchanged to the view, and sends close and edit-image clicks to an
 * outer layout listener. onCreate must run before the view can show data, because it wires these
 * callbacks and then asks for the first update.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.presenter

import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayoutListener
import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.ProfileInteractor
import develop.lets.craze.modules.home.submodules.menu.profile.core.interactor.ProfileInteractorActions
import develop.lets.craze.modules.home.submodules.menu.profile.core.view.ProfileView

class DefaultProfilePresenter(
    private val view : ProfileView,
    private val interactor : ProfileInteractor
 ) : ProfilePresenter, ProfileInteractorActions {

    /**
     * This is read when a click happens, not when the click handler is registered, so setListener
     * may be called before or after onCreate; clicks that come while it is null are ignored.
     */
    private var listener : ProfileLayoutListener? = null

    override fun onCreate() {
        // This must come before updateViewData below, or the interactor would push to a null
        // listener and the first data would be lost.
        interactor.setListener(this)
        view.onCloseClicked {
            listener?.onCloseProfileClicked()
        }
        view.onEditImageClicked {
            listener?.onEditImageClicked()
        }
        interactor.updateViewData()
    }

    override fun setListener(listener: ProfileLayoutListener) {
        this.listener = listener
    }

    /**
     * This reloads from stored data, which relies on onCreate having already registered this
     * presenter with the interactor.
     */
    override fun updateViewData() {
        interactor.updateViewData()
    }

    override fun setUsername(username: String) {
        view.setUsername(username)
    }

    override fun setFirstName(firstName: String) {
        view.setFirstName(firstName)
    }

    override fun setLastName(lastName: String) {
        view.setLastName(lastName)
    }

    override fun setBirthday(birthday: String) {
        view.setBirthday(birthday)
    }

    override fun setEmail(email: String) {
        view.setEmail(email)
    }

    override fun setImage(image: String?) {
        view.loadImageBitmap(image)
    }
}
