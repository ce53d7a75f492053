/*
 * Carries out the conversations activity's navigation, finishing it to close and placing the
 * conversations fragment into its container through FragmentUtils.
 */
package develop.lets.craze.modules.conversations.wireframe

import develop.lets.craze.R
import develop.lets.craze.common.utils.components.FragmentUtils
import develop.lets.craze.modules.conversations.ActivityConversation
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations

private const val CONTAINER_ID = R.id.container

class DefaultActivityConversationsWireframe(private val activityConversation: ActivityConversation) : ActivityConversationsWireframe {

  override fun close() {
    activityConversation.finish()
  }

  override fun showConversationsFragment() {
    // A new FragmentConversations is built on every call and placed under the fixed tag given
    // here.
    FragmentUtils.showFragment(activityConversation.supportFragmentManager, FragmentConversations(), CONTAINER_ID, "fragment_home_conversations", false)
  }
}
