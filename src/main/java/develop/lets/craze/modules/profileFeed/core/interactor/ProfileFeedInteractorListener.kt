/*
 * Callbacks the interactor fires on the main thread; each error argument is a string resource id.
 */
package develop.lets.craze.modules.profileFeed.core.interactor

import develop.lets.craze.common.models.ImageProfile

interface ProfileFeedInteractorListener {

    fun onGetImages(list: ArrayList<ImageProfile>)

    fun onErrorGetImages(error: Int)

    fun onSuccessRequestSent()

    fun onErrorRequestSent(error: Int)
}
