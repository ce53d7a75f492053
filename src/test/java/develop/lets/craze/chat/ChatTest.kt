/*
 * Drives the chat screens end to end under Robolectric as Mike, with the other side's messages
 * written straight into the Realtime Database through ChatRun and the server side read back
 * through Backend.store(). Each test starts from ChatRun.reset, which clears the conversation,
 * message and alert Realm tables and the whole usersConversation node, and ends with
 * AppRun.closeAll. Tests reach a chat by clicking btnChat, indexing the conversation rows by their
 * txtName text and following the started ActivityChat. Assertions then compare the database
 * messages, the Realm ConversationData row, the recorded backend requests and pushes, and the
 * visible views.
 */
package develop.lets.craze.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.Ui.texts
import develop.lets.craze.chat.ChatRun.SARA_CHAT
import develop.lets.craze.common.models.AlertNotification
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.services.MyFirebaseMessagingService
import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.conversations.ActivityConversation
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.profile.ActivityImagePreview
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.io.File

/** Chats and pushes: Mike signs in; Sara (seeded chat) and Ana (seeded request) are the other side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {

    /**
     * Clearing usersConversation before each test means the message keys "1" and "2" that tests
     * write or expect are always unused at the start.
     */
    @Before
    fun setUp() = ChatRun.reset()

    /**
     * JUnit runs this after every test, including one whose assertion failed.
     */
    @After
    fun tearDown() = AppRun.closeAll()

    /**
     * Queries the default Realm on the test thread by conversation id; null means the app deleted
     * the row or never stored it, which the deletion tests rely on.
     */
    private fun realmRow(id: String) = Realm.getDefaultInstance().where(ConversationData::class.java).equalTo("id", id).findFirst()

    /** The list of conversations in HomeActivity: its rows by name. */
    private fun conversations(home: HomeActivity): Map<String, View> {
        // Opens the chat tab, then idles 1.5 s so the list is filled before its rows are read.
        home.findViewById<View>(R.id.btnChat).performClick()
        AppRun.idle(1500)
        val list = ChatRun.rows(home, R.id.conversations)
        // Only children the RecyclerView has laid out are read, so rows scrolled off screen would
        // be missing, and with two equal names associateBy keeps the last row.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.txtName).text.toString() }
    }

    /**
     * getValue throws NoSuchElementException if no row has that name; the message list is laid out
     * between idles so the messages and the read marking are in place before the caller asserts.
     */
    private fun openChat(home: HomeActivity, name: String): ActivityChat {
        conversations(home).getValue(name).performClick()
        val chat = AppRun.follow(ActivityChat::class.java)
        AppRun.idle(1000)
        ChatRun.rows(chat, R.id.messages)
        AppRun.idle(500)
        return chat
    }

    /**
     * getLatestDialog returns the dialog shown most recently, so the caller must have just opened
     * the one it means to answer.
     */
    private fun dialogButton(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        AppRun.idle(1500)
    }

    /**
     * Two unread messages written before sign-in must show as 2 both on the tab badge and on
     * Sara's row, with the later one as the preview text.
     */
    @Test
    fun conversationsListedWithUnreadCount() {
        ChatRun.othersMessage(SARA_CHAT, "1", "Hi Mike")
        ChatRun.othersMessage(SARA_CHAT, "2", "Are you coming?")
        val home = ChatRun.home("mike")
        // The badge is not a child of btnChat but a txtCount beside it, reached through btnChat's
        // parent.
        val badge = (home.findViewById<View>(R.id.btnChat).parent as View).findViewById<TextView>(R.id.txtCount)
        // The badge text can change after sign-in, so it is polled for up to 3 s instead of being
        // read once.
        assertTrue(AppRun.idle(3000) { badge.text.toString() == "2" })
        val rows = conversations(home)
        assertEquals(setOf("Sara Stone", "Ana Admin"), rows.keys)
        val sara = rows.getValue("Sara Stone")
        assertEquals("Are you coming?", sara.findViewById<TextView>(R.id.txtMessage).text.toString())
        assertEquals("2", sara.findViewById<TextView>(R.id.txtCount).text.toString())
        assertEquals("Ana wants to start a conversation", rows.getValue("Ana Admin").findViewById<TextView>(R.id.txtMessage).text.toString())
        // The request row has no messages, so its count view is hidden rather than showing 0.
        assertEquals(View.GONE, rows.getValue("Ana Admin").findViewById<View>(R.id.txtCount).visibility)
    }

    @Test
    fun openingAChatShowsItsMessagesAndMarksThemRead() {
        ChatRun.othersMessage(SARA_CHAT, "1", "Hi Mike")
        val home = ChatRun.home("mike")
        val chat = openChat(home, "Sara Stone")
        assertEquals("Sara", chat.findViewById<TextView>(R.id.txtTitleToolbar).text.toString())
        assertTrue(texts(chat.findViewById(R.id.messages)).contains("Hi Mike"))
        // disableView covers an unaccepted request (see acceptingARequestOpensTheChat); a normal
        // chat must hide it.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.disableView).visibility)
        // othersMessage wrote is_read false, so true here shows that opening the chat wrote the
        // read flag back to the database, and the Realm check shows every local copy was marked
        // too.
        assertEquals(true, ChatRun.dbMessages(SARA_CHAT).getValue("1")["is_read"])
        assertTrue(realmRow(SARA_CHAT)!!.messages.all { it.isRead })
    }

    @Test
    fun aTextMessageReachesTheDatabaseAndTheBackendAndAnEmptyOneSendsNothing() {
        ChatRun.othersMessage(SARA_CHAT, "1", "Hi Mike")
        val chat = openChat(ChatRun.home("mike"), "Sara Stone")
        val edit = chat.findViewById<EditText>(R.id.edtChat)
        // Send with the field still empty: the keys must stay exactly {"1"}, proving nothing was
        // written.
        chat.findViewById<View>(R.id.btnSend).performClick()
        AppRun.idle(1000)
        assertEquals(setOf("1"), ChatRun.dbMessages(SARA_CHAT).keys)

        // The test expects the new message under key "2", the one after the seeded "1".
        edit.setText("See you at ten")
        chat.findViewById<View>(R.id.btnSend).performClick()
        // Waits up to 5 s for a chat-message push to be recorded before the database, the cleared
        // field and the list are checked.
        assertTrue(AppRun.idle(5000) { Backend.store().pushes.any { it.get("kind").asString == "chat-message" } })
        val sent = ChatRun.dbMessages(SARA_CHAT).getValue("2")
        assertEquals("See you at ten", sent["content"])
        assertEquals("mike-craze-test", sent["sender_email"])
        assertEquals("", edit.text.toString())
        assertTrue(texts(chat.findViewById(R.id.messages)).contains("See you at ten"))
        val push = Backend.store().pushes.first { it.get("kind").asString == "chat-message" }
        // The push's JSON is also the failure message, so a mismatch shows what was sent.
        assertTrue(push.toString(), push.toString().contains("See you at ten"))
    }

    @Test
    fun aPhotoGoesThroughPreviewAndStorageIntoAMessage() {
        // No message is seeded here, so the first database message after the pick is the photo.
        val chat = openChat(ChatRun.home("mike"), "Sara Stone")
        chat.findViewById<View>(R.id.btnCamera).performClick()
        // ChatRun.pickPhoto answers the option dialog with item 0, the gallery, and passes the
        // preview's result back.
        ChatRun.pickPhoto(chat)
        // Upload and write can take longer than a text message, so the database is polled for up
        // to 8 s.
        assertTrue(AppRun.idle(8000) { ChatRun.dbMessages(SARA_CHAT).isNotEmpty() })
        val message = ChatRun.dbMessages(SARA_CHAT).values.first()
        assertEquals("photo", message["type"])
        // The content is a file URI; its parent folder must be message_images and the file
        // non-empty, so a real copy was kept.
        assertTrue(File(Uri.parse(message["content"].toString()).path!!).parentFile!!.name == "message_images")
        assertTrue(File(Uri.parse(message["content"].toString()).path!!).length() > 0)
    }

    @Test
    fun aPhotoTakenWithTheCameraGoesIntoAMessage() {
        val chat = openChat(ChatRun.home("mike"), "Sara Stone")
        chat.findViewById<View>(R.id.btnCamera).performClick()
        // Item 1 of the same option dialog is the camera; pickPhoto uses item 0.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        AppRun.idle(500)
        val camera = shadowOf(chat).nextStartedActivityForResult
        // The camera app gets a link it may write, not a file link, which Android refuses to hand to another app
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        // The test acts as the camera app and writes a 64x64 PNG into the content URI it was
        // given.
        chat.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Data is null because the image is only at the EXTRA_OUTPUT URI, not in the result.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val preview = AppRun.follow(ActivityImagePreview::class.java)
        preview.findViewById<View>(R.id.btnSave).performClick()
        // receiveResult hands the preview's own result code and intent to the chat, as the
        // framework would on return.
        shadowOf(chat).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertTrue(AppRun.idle(8000) { ChatRun.dbMessages(SARA_CHAT).isNotEmpty() })
        assertEquals("photo", ChatRun.dbMessages(SARA_CHAT).values.first()["type"])
    }

    @Test
    fun acceptingARequestOpensTheChat() {
        val chat = openChat(ChatRun.home("mike"), "Ana Admin")
        // A pending request starts covered by disableView, so it cannot be used before accepting.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.disableView).visibility)
        Ui.click(chat, R.id.btnAccept)
        // Accepting sends a notification push; after it is recorded a further idle lets the chat
        // finish switching over.
        assertTrue(AppRun.idle(5000) { Backend.store().pushes.any { it.get("kind").asString == "notification" } })
        AppRun.idle(1000)
        // Seeded request 1601 must become VIEWED and name the chatId under which the conversation
        // now exists in the database.
        val request = Backend.store().chatNotifications.first { it.get("id").asLong == 1601L }
        assertEquals("VIEWED", request.get("chatNotificationStatus").asString)
        val chatId = request.get("chatId").asString
        assertTrue(ChatRun.db.reference.child("usersConversation/$chatId").get().result.exists())
        ChatRun.rows(chat, R.id.messages)
        // The list's texts are also the failure message, so a missing acceptance line shows what
        // the list held.
        assertTrue(texts(chat.findViewById(R.id.messages)).toString(),
            texts(chat.findViewById(R.id.messages)).contains(chat.getString(R.string.you_have_accepted_this_request)))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.disableView).visibility)
    }

    @Test
    fun decliningARequestClosesIt() {
        val chat = openChat(ChatRun.home("mike"), "Ana Admin")
        // Tapping txtCancel declines: the screen finishes, request 1601 becomes REJECTED, a
        // notification push goes out and the Realm row with id "1601" is gone.
        Ui.view<View>(chat, R.id.txtCancel).performClick()
        assertTrue(AppRun.idle(5000) { chat.isFinishing })
        assertEquals("REJECTED", Backend.store().chatNotifications.first { it.get("id").asLong == 1601L }.get("chatNotificationStatus").asString)
        assertTrue(Backend.store().pushes.any { it.get("kind").asString == "notification" })
        assertEquals(null, realmRow("1601"))
    }

    @Test
    fun deletingAConversationAndARequest() {
        val home = ChatRun.home("mike")
        // Long-press opens a confirm dialog; its accept button deletes the conversation.
        conversations(home).getValue("Sara Stone").performLongClick()
        dialogButton(R.id.btnAccept)
        // Sara's chat is backend chat 1501, so deleting it must record the request DELETE
        // chats/1501 and drop the SARA_CHAT row.
        assertTrue(Backend.store().requests.contains("DELETE chats/1501"))
        assertEquals(null, realmRow(SARA_CHAT))
        conversations(home).getValue("Ana Admin").performLongClick()
        dialogButton(R.id.btnAccept)
        // Deleting the request removes notification 1601 from the store; with both rows gone the
        // list is empty and txtEmpty shows.
        assertTrue(Backend.store().chatNotifications.none { it.get("id").asLong == 1601L })
        assertEquals(emptySet<String>(), conversations(home).keys)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.txtEmpty).visibility)
    }

    @Test
    fun aProfilesRequestCreatesAPendingConversation() {
        // Ana asks Sara, one of a venue's insiders
        val feed = ChatRun.insidersFeed(Ui.homeInMiami().also { Ui.signIn(it, "craze_admin", "admin123") }, 1)
        val button = feed.findViewById<TextView>(R.id.btnSendRequest)
        assertEquals(feed.getString(R.string.send_request_to_start_a_conversation), button.text.toString())
        button.performClick()
        // A lambda, read again on each call, so it shows first the new request from user 1 to user
        // 3 and at the end its removal.
        val sent = { Backend.store().chatNotifications.filter { it.get("userIdFrom").asLong == 1L && it.get("userIdTo").asLong == 3L } }
        assertTrue(AppRun.idle(5000) { sent().isNotEmpty() })
        AppRun.idle(500)
        // The pending conversation is found by the other user's id, 3, and must carry the waiting
        // text as its subject.
        val row = Realm.getDefaultInstance().where(ConversationData::class.java).equalTo("userId", 3L).findFirst()
        assertTrue(row!!.requestPending)
        assertEquals(feed.getString(R.string.waiting_for_request), row.subject)
        // After sending, the same button links to the conversations instead of sending again.
        assertEquals(feed.getString(R.string.go_to_conversations), button.text.toString())
        assertEquals(feed.getString(R.string.request_sent), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.toString())
        // Accepting the request_sent dialog goes to ActivityConversation.
        dialogButton(R.id.btnAccept)
        val list = AppRun.follow(ActivityConversation::class.java)
        AppRun.idle(1000)
        // The request just sent can be withdrawn at once
        val rows = ChatRun.rows(list, R.id.conversations)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtName).text.toString() == "Sara Stone" }.performLongClick()
        // Confirming the long-press dialog withdraws the request, so the store must hold none from
        // 1 to 3.
        dialogButton(R.id.btnAccept)
        assertEquals(emptyList<Any>(), sent())
    }

    @Test
    fun aRequestSentAsTheProfileIsLeftIsStillSaved() {
        // The request is sent and the feed left at once, then AppRun.destroyFinished tears the
        // feed down; the request must still reach the backend, the Realm row stay pending, and no
        // request_sent dialog appear over the screen that remains.
        val feed = ChatRun.insidersFeed(Ui.homeInMiami().also { Ui.signIn(it, "craze_admin", "admin123") }, 1)
        feed.findViewById<View>(R.id.btnSendRequest).performClick()
        feed.findViewById<View>(R.id.btnBack).performClick()
        AppRun.destroyFinished(feed)
        assertTrue(AppRun.idle(5000) { Backend.store().chatNotifications.any { it.get("userIdTo").asLong == 3L } })
        AppRun.idle(500)
        assertTrue(Realm.getDefaultInstance().where(ConversationData::class.java).equalTo("userId", 3L).findFirst()!!.requestPending)
        assertFalse(Ui.string(R.string.request_sent) in Ui.dialogTexts())
    }

    @Test
    fun aPushShowsANotificationAndStoresTheAlert() {
        val home = ChatRun.home("mike")
        // MESSAGING_EVENT is the action FirebaseMessagingService handles; the extras act as the
        // data payload, and type "1" is expected back as alert.type 1.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "New deal").putExtra("type", "1")
            .putExtra("description", "Two for one tonight").putExtra("city", "Miami")
        // startCommand delivers the intent to the service; the stored alert is then looked for by
        // polling, not read at once.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val realm = Realm.getDefaultInstance()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s with Thread.sleep, without advancing the main looper.
        while (realm.where(AlertNotification::class.java).findFirst() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val alert = realm.where(AlertNotification::class.java).findFirst()!!
        assertEquals("New deal", alert.title)
        assertEquals(1, alert.type)
        val shown = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() also asserts that exactly one system notification was posted.
        assertEquals("New deal", shadowOf(shown.single()).contentTitle.toString())
        AppRun.idle(1000)
        // The home screen shows the alert in a dialog; accepting it sets the temporary city from
        // the payload's city and deletes the stored alert, so Realm has none left.
        assertEquals("New deal", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle).text.toString())
        dialogButton(R.id.btnAccept)
        assertEquals("Miami", PrefUtils(home).getCityTemp()?.name)
        assertEquals(null, realm.where(AlertNotification::class.java).findFirst())
    }
}
