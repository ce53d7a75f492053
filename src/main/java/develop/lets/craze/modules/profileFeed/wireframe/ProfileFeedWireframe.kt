/*
 * Declares the two navigation actions a profile feed wireframe must provide.
 */
package develop.lets.craze.modules.profileFeed.wireframe

interface ProfileFeedWireframe {

    fun close()
    fun navigateToChats()
}
