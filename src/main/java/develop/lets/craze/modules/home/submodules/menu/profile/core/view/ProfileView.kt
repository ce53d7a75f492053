/*
 * Lists what a profile screen offers its presenter: click hooks that take a callback, a text
 * setter for each field, image loading from a string, and error display by string resource id.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface ProfileView : CoreView {
    fun onCloseClicked(action: () -> Unit)
    fun onEditImageClicked(action: () -> Unit)
    fun setUsername(username: String)
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setBirthday(birthday: String)
    fun setEmail(email: String)
    fun loadImageBitmap(image: String?)
    fun showError(resId: Int)
}
