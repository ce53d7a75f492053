/*
 * Backs the conversations screen with a live Realm query and server-side removal calls.
 * getConversations registers a change listener on the sorted results and also pushes them once
 * immediately, so the listener receives later database changes without polling. Each removal picks
 * a notification or chat endpoint and signals initRequest. It runs the call on the IO scheduler,
 * then on the main thread deletes the local row and signals finishRequest. setListener should run
 * before getConversations, or the first push is dropped.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.interactor

import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.ChatNotificationResponse
import develop.lets.craze.common.utils.data.PrefUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class DefaultConversationsInteractor(
    private val realm: Realm,
    private val prefUtils: PrefUtils,
    private val apiService: ApiService
) : ConversationsInteractor {

    /**
     * Nullable, so callbacks issued before setListener are skipped instead of failing.
     */
    private var listener: ConversationInteractorListener? = null
    private val disposable = CompositeDisposable()

    /**
     * Strong reference so the change listener stays registered.
     */
    private var conversationResults: RealmResults<ConversationData>? = null

    override fun setListener(listener: ConversationInteractorListener) {
        this.listener = listener
    }

    override fun getConversations() {
        val results =
            realm.where(ConversationData::class.java).sort("requestPending", Sort.DESCENDING)
                .findAll()
        // Fires after each later change to the matching rows, for example a deletion in
        // removeConversationDB, and delivers the refreshed live results.
        results.addChangeListener { t, _ -> listener?.onGetData(t) }
        conversationResults = results
        // Change listeners report only later changes, so the current contents are pushed once
        // here.
        listener?.onGetData(results)
    }

    override fun getImageBg(): String =
        realm.where(ImageConfig::class.java).equalTo("name", "deals").findFirst()?.photoUrl ?: ""

    // Pending requests are removed as notifications, accepted chats as conversations
    override fun removeConversation(conversationData: ConversationData) {
        if (conversationData.requestPending) {
            removeNotification(conversationData)
        } else removeConversationChat(conversationData)
    }

    private fun removeNotification(conversationData: ConversationData) {
        listener?.initRequest()
        // A null id is sent as 0.
        disposable.add(apiService.removeNotificationChat(conversationData.id?.toLong() ?: 0L)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ChatNotificationResponse>() {
                override fun onSuccess(t: ChatNotificationResponse) {
                    removeConversationDB(conversationData.id ?: "")
                    listener?.finishRequest()
                }

                // Failure is handled the same as success: the local row is still deleted and
                // finishRequest is sent.
                override fun onError(e: Throwable) {
                    removeConversationDB(conversationData.id ?: "")
                    listener?.finishRequest()
                }
            }))
    }

    private fun removeConversationChat(conversationData: ConversationData) {
        listener?.initRequest()
        // Accepted chats are removed on the server by idModelChat, while the local row is still
        // looked up by id.
        disposable.add(apiService.removeConversationChat(conversationData.idModelChat)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ChatNotificationResponse>() {
                override fun onSuccess(t: ChatNotificationResponse) {
                    removeConversationDB(conversationData.id ?: "")
                    listener?.finishRequest()
                }

                override fun onError(e: Throwable) {
                    removeConversationDB(conversationData.id ?: "")
                    listener?.finishRequest()
                }
            }))
    }

    /**
     * The deletion triggers the change listener registered in getConversations, which refreshes
     * the list. If no row matches, nothing is deleted and the transaction still commits.
     */
    private fun removeConversationDB(id: String) {
        realm.beginTransaction()
        realm.where(ConversationData::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
        realm.commitTransaction()
    }

    override fun setConversationsVisibility(visible: Int) {
        prefUtils.conversationVisibility = visible
    }

    /**
     * Read from preferences on every access, and may be null.
     */
    override val currentUser: UserData? get() = prefUtils.getUserData()

    override fun getPreferences(): PrefUtils = prefUtils

    override fun isRequestingChat(): Boolean = prefUtils.isRequestingChat()
}
