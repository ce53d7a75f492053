/*
 * Manages one chat conversation by reading and writing its row in Realm and mirroring messages to
 * Firebase Realtime Database under usersConversation/<id>/messages/<key>. After a message is
 * written there, a push notification goes out through ApiService. Each lookup uses conversationId,
 * so setArguments must run before the other calls. The listener receives the rebuilt display list
 * after every local change, along with progress and error callbacks. Accepting or rejecting a
 * pending request goes through the API, which either deletes the local row or re-keys it under a
 * new chat id and notifies the requester. Photos are compressed, shown from the local file,
 * uploaded to Firebase Storage and then republished with their download URL.
 */
package develop.lets.craze.modules.chat.core.interactor

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.firebase.Timestamp
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import develop.lets.craze.R
import develop.lets.craze.common.models.ChatRequestData
import develop.lets.craze.common.models.ChatStaticTitle
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.Message
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.ChatNotificationRequest
import develop.lets.craze.common.network.responses.ChatNotificationResponse
import develop.lets.craze.common.network.responses.ChatStatusResponse
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.ChatMessageType
import develop.lets.craze.common.utils.enums.ChatNotificationStatus
import develop.lets.craze.common.utils.enums.NotificationType

import id.zelory.compressor.Compressor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DefaultChatInteractor(
    private val realm: Realm,
    private val prefUtils: PrefUtils,
    private val apiService: ApiService,
    private val firebaseDbInstance: FirebaseDatabase,
    private val context: Context,
    private val firestore: FirebaseStorage
) : ChatInteractor {

    /**
     * Realm id of the open conversation; empty until setArguments, and replaced by the new chat id
     * on accept, so later queries and Firebase paths follow the accepted chat.
     */
    private var conversationId: String = ""
    /**
     * Collects the API subscriptions started by changeChatStatus, sendNotification and
     * sendNotificationMessage.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    private var listener: ChatInteractorListener? = null

    override fun setArguments(intent: Intent) {
        // With no extra the id stays empty, so lookups find no row and the methods that need it do
        // nothing.
        conversationId = intent.getStringExtra("conversation_id") ?: ""
    }

    override fun setListener(listener: ChatInteractorListener?) {
        this.listener = listener
    }

    override fun getMessages() {
        retrieveMessagesFromDB(true)
    }

    /**
     * Rebuilds the whole display list from Realm on every call and passes updatePosition through
     * unchanged to onGetMessages; if no row matches conversationId the listener gets nothing.
     */
    private fun retrieveMessagesFromDB(updatePosition: Boolean) {
        val data = realm.where(ConversationData::class.java).equalTo("id", conversationId).findFirst()
        data?.let { mData ->
            val list = mutableListOf<Any>()

            listener?.onGetName(mData.userFirstName)
            // The chat is reported as open only when no request is pending.
            listener?.onChatStatus(!mData.requestPending)

            // A pending request puts a single request card at the head of the list, built from the
            // row, with idModelChat as the notification id later used by accept or reject.
            if (mData.requestPending) {
                val requestData = ChatRequestData().apply {
                    this.userId = data.userId
                    this.notificationId = mData.idModelChat
                    this.subject = mData.subject
                    this.userFirstName = mData.userFirstName
                    this.userLastName = mData.userLastName
                    this.username = mData.username
                    this.email = mData.email
                    this.photoUrl = mData.photoUrl
                }
                list.add(requestData)
            } else {
                // An accepted chat with no messages gets a title line saying who accepted it: the
                // current user's wording when idWhoAcceptedRequest equals their id, otherwise the
                // other user's first name.
                if (mData.messages.isEmpty()) {
                    val titleMessage = ChatStaticTitle(
                        if (mData.idWhoAcceptedRequest == getCurrentUser()?.id) {
                            context.getString(R.string.you_have_accepted_this_request)
                        } else {
                            context.getString(
                                R.string.someone_has_accepted_this_request,
                                mData.userFirstName
                            )
                        }
                    )
                    list.add(titleMessage)
                }
            }

            // Stored messages follow any header item, in their stored order.
            list.addAll(mData.messages)
            listener?.onGetMessages(list, updatePosition)
        }
    }

    /**
     * Only incoming unread messages are changed; own messages and ones already read cause no
     * write.
     */
    override fun changeStatus(message: Message) {
        if (message.senderEmail != getCurrentEmailFormatted() && !message.isRead) {
            // The flag is set inside the transaction because the message is a managed object; the
            // same state is pushed to Firebase and the list refreshed without moving position.
            realm.beginTransaction()
            message.isRead = true
            updateReadMessage(message)
            realm.copyToRealmOrUpdate(message)
            realm.commitTransaction()
            retrieveMessagesFromDB(false)
        }
    }

    /**
     * Overwrites the message node at its key with toMap(false); the success listener only logs.
     */
    private fun updateReadMessage(message: Message) {
        firebaseDbInstance.reference.child("usersConversation").child(conversationId).child("messages")
            .child(message.key.toString()).setValue(message.toMap(false))
            .addOnSuccessListener(MessageUpdatedListener)
    }

    override fun getImageBg(): String {
        // Returns the photo URL of the ImageConfig row named "deals", or an empty string when
        // there is none.
        return realm.where(ImageConfig::class.java).equalTo("name", "deals").findFirst()?.photoUrl ?: ""
    }

    override fun getCurrentUser(): UserData? {
        return prefUtils.getUserData()
    }

    override fun acceptRequest(data: ChatRequestData) {
        val idConversation =
            "conversation_" + data.email.replace("@", "-").replace(".", "-") + "_" +
                    getCurrentEmailFormatted() + "_" + Date().time
        changeChatStatus(ChatNotificationStatus.VIEWED, idConversation, data)
    }

    private fun getCurrentEmailFormatted(): String {
        return getCurrentUser()?.getEmailFormatted() ?: ""
    }

    private fun getNameUser(): String {
        return getCurrentUser()?.firstName ?: ""
    }

    override fun rejectRequest(data: ChatRequestData) {
        // Rejection sends the literal text "null" as chat id because no conversation is created.
        changeChatStatus(ChatNotificationStatus.REJECTED, "null", data)
    }

    /**
     * Shared accept/reject flow: initRequest shows progress, the API runs on the IO scheduler and
     * the result is handled on the main thread, where this Realm instance is used.
     */
    private fun changeChatStatus(
        chatNotificationStatus: ChatNotificationStatus, idChat: String, data: ChatRequestData
    ) {
        listener?.initRequest()

        disposable.add(
            apiService.changeRequestStatus(
                data.notificationId, chatNotificationStatus.value, idChat
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ChatStatusResponse>() {
                    override fun onSuccess(response: ChatStatusResponse) {
                        // Rejecting deletes the pending row locally, then notifies the requester;
                        // finishRequest comes from sendNotification.
                        if (chatNotificationStatus == ChatNotificationStatus.REJECTED) {
                            realm.beginTransaction()
                            val realmData = realm.where(ConversationData::class.java)
                                .equalTo("id", conversationId)
                                .findFirst()
                            realmData?.deleteFromRealm()
                            realm.commitTransaction()

                            sendNotification(data, chatNotificationStatus)
                        } else {
                            realm.beginTransaction()
                            val realmData = realm.where(ConversationData::class.java)
                                .equalTo("id", conversationId)
                                .findFirst()
                            // Switched inside the transaction so the refresh below and later sends
                            // use the accepted chat id, under which the row is stored again.
                            conversationId = idChat
                            realmData?.requestPending = false
                            realmData?.let {
                                // A managed object's primary key can't be changed in place, so an
                                // unmanaged copy with the new id and the acceptor's id is stored
                                // and the old row deleted.
                                realm.copyToRealmOrUpdate(realm.copyFromRealm(it).apply {
                                    id = idChat
                                    idWhoAcceptedRequest = getCurrentUser()?.id ?: 0L
                                })
                                it.deleteFromRealm()
                            }
                            realm.commitTransaction()
                            // Refreshes the list, which now shows the acceptance title, then makes
                            // sure the remote conversation exists before notifying the requester.
                            retrieveMessagesFromDB(true)
                            createConversationIfNeeded(chatNotificationStatus, idChat, data)
                            // The home screen syncs the chats, storing the accepted chat under idChat
                            RxBus.post(EventUpdateChat())
                        }
                    }

                    // Any API failure ends progress and shows the generic request error, leaving
                    // local data untouched.
                    override fun onError(e: Throwable) {
                        listener?.finishRequest()
                        listener?.onError(R.string.error_request)
                    }
                })
        )
    }

    /**
     * Reads usersConversation/<idChat> and, when it does not exist, writes a seed message under
     * key "0"; the requester is notified only after that write succeeds or when the node already
     * exists, and any failure reports the request error.
     */
    private fun createConversationIfNeeded(
        chatNotificationStatus: ChatNotificationStatus, idChat: String, data: ChatRequestData
    ) {
        firebaseDbInstance.reference.child("usersConversation").child(idChat).get()
            .addOnSuccessListener {
                if (!it.exists()) {
                    firebaseDbInstance.reference.child("usersConversation").child(idChat)
                        .child("messages").child("0")
                        .setValue(getMessageData("firstMessage", "text", idChat))
                        .addOnSuccessListener {
                            sendNotification(data, chatNotificationStatus)
                        }
                        .addOnFailureListener {
                            listener?.finishRequest()
                            listener?.onError(R.string.error_request)
                        }
                } else {
                    sendNotification(data, chatNotificationStatus)
                }
            }
            .addOnFailureListener {
                listener?.finishRequest()
                listener?.onError(R.string.error_request)
            }
    }

    /**
     * Raw map for the seed message, marked read and dated with the local clock in
     * getDateFormatted's text form.
     */
    private fun getMessageData(text: String, type: String, idChat: String): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            "content" to text,
            "sender_email" to getCurrentEmailFormatted(),
            "type" to type,
            "id" to idChat,
            "name" to getNameUser(),
            "is_read" to true,
            "date" to getDateFormatted()
        )
    }

    /**
     * Formats the current time with abbreviated month, 12-hour clock and AM/PM marker in the
     * device's default locale, then appends the default zone's short standard-time name, since the
     * first getDisplayName argument is false.
     */
    private fun getDateFormatted(): String {
        val timeZone = TimeZone.getDefault()
        val fmt = "MMM dd, yyyy 'at' hh:mm:ss a "
        return SimpleDateFormat(fmt).format(Date()) + timeZone.getDisplayName(
            false, TimeZone.SHORT
        )
    }

    /**
     * Message id joins the partner's email with '@' and '.' turned into '-', the sender's
     * formatted email and the current millis; nothing is sent when the conversation row is
     * missing.
     */
    override fun sendMessage(message: String) {

        val data = realm.where(ConversationData::class.java).equalTo("id", conversationId).findFirst()
        data?.let { mData ->

            val idConversation1 = mData.email.replace("@", "-").replace(".", "-")
            val idConversation2 = getCurrentEmailFormatted()

            publishMessage(
                "${idConversation1}_${idConversation2}_${Date().time}",
                message,
                ChatMessageType.TEXT.value,
                idConversation2
            )
        }
    }

    /**
     * Saves or replaces a message in the conversation row, refreshes the list, and only when
     * publish is true writes it to Firebase and sends the push.
     */
    private fun publishMessage(
        messageId: String,
        contentMessage: String,
        typeMessage: String,
        currentEmail: String,
        filePath: String = "",
        publish: Boolean = true,
        updatePosition: Boolean = true
    ) {
        val data = realm.where(ConversationData::class.java).equalTo("id", conversationId).findFirst()
        data?.let { mData ->
            val message = Message()
            message.id = messageId
            message.let { mMessage ->
                var key = 0
                try {
                    // The next key is the last stored key plus one; an empty list (last() throws)
                    // or a non-numeric key falls back to 0, so the first message gets "1".
                    key = mData.messages.last()?.key?.toInt() ?: 0
                } catch (_: Exception) {
                }

                // A preview (publish false) reuses the last key, e.g. last key 4 gives the preview
                // 4; the publishing call then sees the preview as last and uses 5.
                mMessage.key = if (publish) (key + 1).toString() else key.toString()
                mMessage.isRead = false
                mMessage.content = contentMessage
                mMessage.date = Timestamp.now().toString()
                mMessage.senderEmail = currentEmail
                mMessage.type = typeMessage
                mMessage.name = getNameUser()
                mMessage.photoURL = getCurrentUser()?.image ?: ""
                mMessage.photoFile = filePath

                realm.beginTransaction()
                // Matching by message id lets the published photo replace its local preview
                // instead of adding a second entry.
                val index = mData.messages.indexOfFirst { it?.id == messageId }
                if (index >= 0) mData.messages[index] = mMessage else mData.messages.add(mMessage)
                realm.copyToRealmOrUpdate(mData)
                realm.commitTransaction()

                retrieveMessagesFromDB(updatePosition)

                // Unpublished previews stop after the local write and refresh.
                if (!publish) {
                    return
                }

                Log.d("testingsam", "conversationId--> " + conversationId)

                // The remote node is named by the message key under the current conversationId;
                // the push is sent only after this write succeeds.
                firebaseDbInstance.reference.child("usersConversation").child(conversationId)
                    .child("messages").child(mMessage.key.toString())
                    .setValue(mMessage.toMap()).addOnSuccessListener {
                        sendNotificationMessage(mMessage, mData)
                        Log.d("testingsam", "message sent")
                    }
            }
        }
    }

    /**
     * Picks the decline or accept notification type and ends the request flow with finishRequest
     * plus success or the generic error.
     */
    private fun sendNotification(data: ChatRequestData, chatNotificationStatus: ChatNotificationStatus) {
        val type =
            if (chatNotificationStatus == ChatNotificationStatus.REJECTED) NotificationType.DECLINE_REQUEST_TYPE.value
            else NotificationType.ACCEPT_REQUEST_TYPE.value

        disposable.add(apiService.sendNotificationRequest(
            ChatNotificationRequest(getCurrentUser()?.id, data.userId, type)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ChatNotificationResponse>() {
                override fun onSuccess(response: ChatNotificationResponse) {
                    listener?.finishRequest()
                    listener?.onSuccessRequest(chatNotificationStatus)
                }

                override fun onError(e: Throwable) {
                    listener?.finishRequest()
                    listener?.onError(R.string.error_request)
                }
            }))
    }

    /**
     * Push for a new message: text content is sent as it is, any other type as the word "Image";
     * the result is ignored either way.
     */
    private fun sendNotificationMessage(message: Message, data: ConversationData) {
        disposable.add(apiService.sendChatNotification(
            ChatNotificationRequest(
                getCurrentUser()?.id,
                data.userId, null,
                getCurrentUser()?.id,
                if (message.type == ChatMessageType.TEXT.value) message.content else "Image",
                "Insider App"
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ChatNotificationResponse>() {
                override fun onSuccess(response: ChatNotificationResponse) {
                }

                override fun onError(e: Throwable) {
                }
            }))
    }

    override fun setChatVisibility(visibility: Int) {
        prefUtils.chatVisibility = visibility
    }

    override fun saveImageProfile(filePath: String) {
        // Compression runs in a global coroutine on the main dispatcher, and the compressed file's
        // path is then passed to uploadFile.
        GlobalScope.launch(Dispatchers.Main) {
            val compressedImageFile = Compressor.compress(context, File(filePath), Dispatchers.Main)
            uploadFile(compressedImageFile.path)
        }
    }

    private fun uploadFile(path: String) {
        val data = realm.where(ConversationData::class.java).equalTo("id", conversationId).findFirst()
        data?.let { mData ->
            val extension = path.substring(path.lastIndexOf("."))
            val idConversation1 = mData.email.replace("@", "-").replace(".", "-")
            val idConversation2 = getCurrentEmailFormatted()
            val chatId = "${idConversation1}_${idConversation2}_${Date().time}"
            val filename = "photo_message_${chatId}${extension}"

            // Show the local file first; it is published once the upload has a download URL
            publishMessage(
                chatId,
                "",
                ChatMessageType.PHOTO.value,
                idConversation2,
                path,
                false
            )

            val storageRef: StorageReference = firestore.reference
            val filePath = storageRef.child("message_images/$filename")
            // Uploads by stream under message_images/; on success the download URL is fetched and
            // the message republished with the same id, replacing the preview without moving the
            // list.
            val task = filePath.putStream(FileInputStream(File(path)))

            task.addOnSuccessListener { taskSnapshot ->
                filePath.downloadUrl.addOnSuccessListener { uri ->
                    val downloadUrl = uri.toString()
                    publishMessage(
                        chatId,
                        downloadUrl,
                        ChatMessageType.PHOTO.value,
                        idConversation2,
                        "",
                        true,
                        false
                    )
                }.addOnFailureListener {
                    // Failures only report the generic error; the local preview stays in the list.
                    listener?.onError(R.string.error_request)
                }
            }.addOnFailureListener {
                listener?.onError(R.string.error_request)
            }
        }
    }
}
