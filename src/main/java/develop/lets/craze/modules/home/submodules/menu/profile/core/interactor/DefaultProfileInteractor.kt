/*
 * Loads the stored user from preferences and pushes each field to the registered listener,
 * formatting the text fields through string resources. setListener must be called before
 * updateViewData, or every push is silently dropped.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.interactor

import android.content.Context
import develop.lets.craze.R
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils

class DefaultProfileInteractor(
    private val apiService: ApiService,
    private val prefUtils: PrefUtils,
    private val context: Context
) : ProfileInteractor {

    /**
     * Null until setListener is called; while it is null, every call in setUserData does nothing.
     */
    private var listener : ProfileInteractorActions? = null

    override fun setListener(listener: ProfileInteractorActions) {
        this.listener = listener
    }

    override fun updateViewData() {
        // If no user is stored, nothing is pushed and the view keeps what it already shows.
        prefUtils.getUserData()?.let { user ->
            setUserData(user)
        }
    }

    private fun setUserData(user: UserData) {
        listener?.setImage(user.image)
        // The image is passed even when null, but the other fields are pushed only when non-null,
        // so a missing field leaves its previous text in place.
        user.username?.let { listener?.setUsername(it) }
        user.firstName?.let {
            val txt = context.getString(R.string.first_name_content, it)
            listener?.setFirstName(txt)
        }
        user.lastName?.let {
            val txt = context.getString(R.string.last_name_content, it)
            listener?.setLastName(txt)
        }
        user.birthday?.let {
            val txt = context.getString(R.string.birthday_name_content, it)
            listener?.setBirthday(txt)
        }
        user.email?.let {
            val txt = context.getString(R.string.email_content, it)
            listener?.setEmail(txt)
        }
    }
}
