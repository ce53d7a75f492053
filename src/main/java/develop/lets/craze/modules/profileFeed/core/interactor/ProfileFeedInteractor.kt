/*
 * The data contract used by the profile feed presenter: call setArguments first, and asynchronous
 * results arrive through the listener.
 */
package develop.lets.craze.modules.profileFeed.core.interactor

import android.content.Intent

interface ProfileFeedInteractor {

    fun setArguments(intent: Intent?)

    fun setListener(profileFeedInteractorListener: ProfileFeedInteractorListener)

    fun getImages()

    fun getImageBg(): String

    fun sendRequest()

    fun isSameProfile(): Boolean

    fun getTitleBtn(): Int

    fun onDestroy()
}
