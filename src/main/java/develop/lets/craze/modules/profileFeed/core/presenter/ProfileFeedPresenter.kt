/*
 * Lifecycle hooks: onCreate starts from a nullable intent, and onDestroy ends the screen.
 */
package develop.lets.craze.modules.profileFeed.core.presenter

import android.content.Intent

interface ProfileFeedPresenter {
    fun onCreate(intent: Intent?)
    fun onDestroy()
}
