/*
 * Carries out the profile feed screen's navigation through the activity it holds. Closing finishes
 * that activity, and chats starts the conversation screen on top of it.
 */
package develop.lets.craze.modules.profileFeed.wireframe

import android.content.Intent
import develop.lets.craze.modules.conversations.ActivityConversation
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed

class DefaultProfileFeedWireframe(private val activityProfileFeed: ActivityProfileFeed) : ProfileFeedWireframe {

    override fun close() {
        activityProfileFeed.finish()
    }

    override fun navigateToChats() {
        activityProfileFeed.startActivity(Intent(activityProfileFeed, ActivityConversation::class.java))
    }
}
