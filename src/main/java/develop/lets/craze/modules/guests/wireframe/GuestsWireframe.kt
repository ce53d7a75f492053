/*
 * The navigation actions the guests screen can request: leaving the screen, or opening one user's
 * profile feed.
 */
package develop.lets.craze.modules.guests.wireframe

import develop.lets.craze.common.models.UserData

interface GuestsWireframe {
    fun close()
    fun openProfileFeed(userData: UserData)
}
