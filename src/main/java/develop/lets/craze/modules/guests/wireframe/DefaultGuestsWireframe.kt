/*
 * Navigation for the guests screen, tied to one ActivityGuests. close finishes that activity, and
 * openProfileFeed starts ActivityProfileFeed with the user passed as a Serializable extra under
 * "user_data".
 */
package develop.lets.craze.modules.guests.wireframe

import android.content.Intent

import develop.lets.craze.common.models.UserData
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed

import java.io.Serializable

class DefaultGuestsWireframe(private val activityGuests: ActivityGuests): GuestsWireframe {

    override fun close() {
        activityGuests.finish()
    }

    override fun openProfileFeed(userData: UserData) {
        val intent = Intent(activityGuests, ActivityProfileFeed::class.java)
        intent.putExtra("user_data", userData as Serializable)
        activityGuests.startActivity(intent)
    }
}
