/*
 * Callbacks an interactor uses to push profile fields, where only the image may be null.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.interactor

interface ProfileInteractorActions {
    fun setUsername(username: String)
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setBirthday(birthday: String)
    fun setEmail(email: String)
    fun setImage(image: String?)
}
