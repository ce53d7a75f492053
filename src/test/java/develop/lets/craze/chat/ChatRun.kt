package develop.lets.craze.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.models.AlertNotification
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.Message
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.profile.ActivityImagePreview
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** The chat area's way in: a fresh backend, Realm and database, then the app signed in as one seeded user. */
object ChatRun {
    /** The Realtime Database the app uses: the other user's device writes here too. */
    val db: FirebaseDatabase get() = Firebase.database("https://app-db.example/")
    const val SARA_CHAT = "conversation_sara-craze-test_mike-craze-test_1700000000000"

    /** Fresh seed data, and no chats or alerts left in Realm or the database from an earlier test. */
    fun reset() {
        AppRun.reset(ConversationData::class.java, Message::class.java, AlertNotification::class.java)
        db.reference.child("usersConversation").setValue(null)
    }

    /** Starts the app, signs in through the side menu and waits for the chats to be synced. */
    fun home(user: String): HomeActivity = Ui.home().also { Ui.signIn(it, user); AppRun.idle(1000) }

    /** From Miami's first venue through its insiders list to the profile feed of insider [n] (0 Mike, 1 Sara). */
    fun insidersFeed(home: HomeActivity, n: Int): ActivityProfileFeed {
        val venue = Ui.openVenue(home)
        Ui.click(venue, R.id.txtInsiders)
        val guests = AppRun.follow(ActivityGuests::class.java)
        Ui.view<View>(guests, R.id.btnGetInTouch)
        Ui.views<View>(guests, R.id.btnGetInTouch)[n].performClick()
        return AppRun.follow(ActivityProfileFeed::class.java).also { AppRun.idle(1500) }
    }

    /** Picks a photo from the gallery in the option dialog the activity shows, then continues in the preview; returns its bytes. */
    fun pickPhoto(activity: Activity): ByteArray {
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        AppRun.idle(500)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://com.example.gallery/photos/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        val preview = AppRun.follow(ActivityImagePreview::class.java)
        preview.findViewById<View>(R.id.btnSave).performClick()
        shadowOf(activity).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        return png.toByteArray()
    }

    /** A message the other side's app wrote under the chat, in Message.toMap's shape. */
    fun othersMessage(chat: String, key: String, content: String, sender: String = "sara-craze-test") {
        db.reference.child("usersConversation").child(chat).child("messages").child(key).setValue(
            mapOf("content" to content, "sender_email" to sender, "type" to "text", "id" to "${sender}_$key",
                "date" to "Jan 01, 2024 at 10:00:00 AM UTC", "is_read" to false, "name" to "Sara", "photoURL" to ""))
    }

    /** The chat's messages in the database, by key. */
    fun dbMessages(chat: String): Map<String, Map<*, *>> =
        db.reference.child("usersConversation/$chat/messages").get().result.children.associate { it.key!! to it.value as Map<*, *> }

    /** The list [id] as the screen lays it out, once a second of frames has passed. */
    fun rows(activity: Activity, id: Int): RecyclerView {
        Ui.settle(activity)
        return activity.findViewById(id)
    }
}
