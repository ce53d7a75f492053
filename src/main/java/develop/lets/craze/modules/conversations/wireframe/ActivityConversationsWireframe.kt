/*
 * Navigation contract: leave the screen or show its fragment.
 */
package develop.lets.craze.modules.conversations.wireframe

interface ActivityConversationsWireframe {
  fun close()
  fun showConversationsFragment()
}
