/*
 * Results of a guests request: either the user list or a string resource describing the failure.
 */
package develop.lets.craze.modules.guests.core.interactor

import androidx.annotation.StringRes

import develop.lets.craze.common.models.UserData

interface GuestsInteractorListener {

    fun onGetUsers(users: List<UserData>)

    fun onError(@StringRes resId: Int)
}
