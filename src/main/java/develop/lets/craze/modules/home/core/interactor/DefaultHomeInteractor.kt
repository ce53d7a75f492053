package develop.lets.craze.modules.home.core.interactor

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import develop.lets.craze.R
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.Message
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.ChatData
import develop.lets.craze.common.network.responses.ChatResponse
import develop.lets.craze.common.network.responses.MessageData
import develop.lets.craze.common.network.responses.NotificationsFrom
import develop.lets.craze.common.utils.bus.EventUpdateConversations
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.ChatNotificationStatus
import develop.lets.craze.common.utils.enums.ChatStatus
import develop.lets.craze.modules.home.HomeActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList

/**
 * Keeps the Realm conversations in step with the server's chats and requests and with each chat's
 * messages in the database, and reports the number of unread messages for the chat badge.
 */
class DefaultHomeInteractor(
    private val prefUtils: PrefUtils,
    private val homeActivity: HomeActivity,
    private val apiService: ApiService,
    private val firebaseDb: FirebaseDatabase,
    private val firebaseAuth: FirebaseAuth,
    private val realm: Realm
) : HomeInteractor {

    private var listener: HomeInteractorListener? = null
    private val disposable = CompositeDisposable()

    /**
     * One messages listener per chat id, so each chat is watched once and can be released.
     */
    private val messageListeners = mutableMapOf<String, ValueEventListener>()

    override fun getTitle(): String? {
        return prefUtils.getCityTemp()?.name
    }

    override fun setListener(listener: HomeInteractorListener) {
        this.listener = listener
    }

    override fun isCitySelected(): Boolean {
        return prefUtils.getCityTemp() != null
    }

    override fun getBadgetCount() {
        val userId = prefUtils.getUserData()?.id
        // Without a user there are no chats: nothing is watched and the badge is hidden.
        if (userId == null) {
            removeMessageListeners()
            listener?.onGetBadgetCount(0)
            return
        }

        disposable.add(apiService.getChats(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ChatResponse>() {
                override fun onSuccess(response: ChatResponse) {
                    saveConversations(response)
                    listenMessages(response.chats)
                    onConversationsUpdated()
                }

                // The conversations already stored are kept and counted.
                override fun onError(e: Throwable) {
                    listener?.onGetBadgetCount(getUnreadCount())
                }
            }))
    }

    /**
     * Accepted chats are stored under their chat id, pending requests under their notification id.
     * Rows the server no longer has are removed.
     */
    private fun saveConversations(response: ChatResponse) {
        val ids = mutableListOf<String>()

        realm.beginTransaction()
        response.chats.forEach { chat ->
            val stored = realm.where(ConversationData::class.java).equalTo(ConversationData.FIELD_ID, chat.chatId)
                .findFirst()
            val data = ConversationData()
            data.id = chat.chatId
            data.idModelChat = chat.id
            data.requestPending = false
            data.userId = chat.userApp.id ?: 0L
            // The chat is made when the requested user (userId2) accepts.
            data.idWhoAcceptedRequest = chat.userId2
            data.userFirstName = chat.userApp.firstName ?: ""
            data.userLastName = chat.userApp.lastName ?: ""
            data.username = chat.userApp.username ?: ""
            data.email = chat.userApp.email ?: ""
            data.photoUrl = chat.userApp.image ?: ""
            data.active = chat.chatStatus == ChatStatus.ACTIVE.value
            stored?.let {
                data.subject = it.subject
                data.messages.addAll(it.messages)
            }
            realm.copyToRealmOrUpdate(data)
            ids.add(chat.chatId)
        }
        // Requests sent to this user carry their own subject; requests this user sent wait for an
        // answer.
        response.notificationsTo.filter { it.chatNotificationStatus == ChatNotificationStatus.PENDING.value }
            .forEach { ids.add(saveRequest(it, it.subject)) }
        response.notificationsFrom.filter { it.chatNotificationStatus == ChatNotificationStatus.PENDING.value }
            .forEach { ids.add(saveRequest(it, homeActivity.getString(R.string.waiting_for_request))) }

        realm.where(ConversationData::class.java).findAll()
            .filter { it.id !in ids }
            .forEach { it.deleteFromRealm() }
        realm.commitTransaction()
    }

    private fun saveRequest(notification: NotificationsFrom, subject: String): String {
        val data = ConversationData()
        data.id = notification.id.toString()
        data.idModelChat = notification.id
        data.requestPending = true
        data.subject = subject
        data.userId = notification.userApp.id ?: 0L
        data.userFirstName = notification.userApp.firstName ?: ""
        data.userLastName = notification.userApp.lastName ?: ""
        data.username = notification.userApp.username ?: ""
        data.email = notification.userApp.email ?: ""
        data.photoUrl = notification.userApp.image ?: ""
        data.active = true
        realm.copyToRealmOrUpdate(data)
        return data.id ?: ""
    }

    /**
     * Watches usersConversation/{chatId}/messages of each chat; chats that are gone stop being
     * watched.
     */
    private fun listenMessages(chats: List<ChatData>) {
        val chatIds = chats.map { it.chatId }
        messageListeners.keys.filter { it !in chatIds }.forEach { removeMessageListener(it) }

        chatIds.filter { it !in messageListeners.keys }.forEach { chatId ->
            val messagesListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    saveMessages(chatId, snapshot)
                    onConversationsUpdated()
                }

                override fun onCancelled(error: DatabaseError) {
                }
            }
            messageListeners[chatId] = messagesListener
            getMessagesReference(chatId).addValueEventListener(messagesListener)
        }
    }

    private fun getMessagesReference(chatId: String) =
        firebaseDb.reference.child("usersConversation").child(chatId).child("messages")

    /**
     * The stored messages of the chat become those of the database, in key order. The seed message
     * written when the chat was accepted carries the chat id and is not a message of the chat.
     */
    private fun saveMessages(chatId: String, snapshot: DataSnapshot) {
        val data = realm.where(ConversationData::class.java).equalTo(ConversationData.FIELD_ID, chatId).findFirst()
            ?: return

        val messages = RealmList<Message>()
        snapshot.children.forEach { child ->
            val messageData = getMessageData(child)
            if (messageData.id != chatId) {
                val message = Message()
                message.id = messageData.id
                message.key = child.key
                message.isRead = messageData.isRead ?: false
                message.content = messageData.content
                message.date = messageData.date
                message.type = messageData.type
                message.senderEmail = messageData.sender_email
                message.name = messageData.name
                message.photoURL = messageData.photoURL
                // A photo sent from this device keeps its local file.
                message.photoFile = data.messages.firstOrNull { it.id == messageData.id }?.photoFile ?: ""
                messages.add(message)
            }
        }

        realm.beginTransaction()
        data.messages = messages
        realm.copyToRealmOrUpdate(data)
        realm.commitTransaction()
    }

    /**
     * Reads one message node, written with the keys of Message.toMap.
     */
    private fun getMessageData(snapshot: DataSnapshot): MessageData {
        val value = snapshot.value as? Map<*, *> ?: emptyMap<String, Any>()
        return MessageData(
            id = value["id"] as? String,
            isRead = value["is_read"] as? Boolean,
            content = value["content"] as? String ?: "",
            date = value["date"] as? String ?: "",
            type = value["type"] as? String ?: "",
            sender_email = value["sender_email"] as? String ?: "",
            name = value["name"] as? String ?: "",
            photoURL = value["photoURL"] as? String ?: ""
        )
    }

    private fun onConversationsUpdated() {
        listener?.onGetBadgetCount(getUnreadCount())
        RxBus.post(EventUpdateConversations())
    }

    /**
     * Messages of accepted chats that the other side sent and this user has not read.
     */
    private fun getUnreadCount(): Int {
        val email = prefUtils.getUserData()?.getEmailFormatted() ?: ""
        return realm.where(ConversationData::class.java).equalTo(ConversationData.FIELD_REQUEST_PENDING, false)
            .findAll()
            .sumOf { data -> data.messages.count { !it.isRead && it.senderEmail != email } }
    }

    override fun setHomeVisibility(value: Int) {
        prefUtils.homeVisibility = value
    }

    private fun removeMessageListener(chatId: String) {
        messageListeners.remove(chatId)?.let { getMessagesReference(chatId).removeEventListener(it) }
    }

    private fun removeMessageListeners() {
        messageListeners.keys.toList().forEach { removeMessageListener(it) }
    }

    override fun clearListeners() {
        removeMessageListeners()
        disposable.clear()
    }
}
