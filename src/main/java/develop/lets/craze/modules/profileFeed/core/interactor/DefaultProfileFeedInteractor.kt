/*
 * The data side of the profile feed. It reads which user to show from the Intent, fetches that
 * user's images and sends a request to start a conversation. It also reads local Realm records for
 * the background image and the button title. Network calls run on the IO scheduler and report on
 * the main thread to one listener, which onDestroy clears. setArguments must run first, because
 * idUser stays -1 until then.
 */
package develop.lets.craze.modules.profileFeed.core.interactor

import android.content.Context
import android.content.Intent

import develop.lets.craze.R
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.RequestNotification
import develop.lets.craze.common.network.responses.CreatePlannerResponse
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.ChatNotificationStatus
import develop.lets.craze.common.utils.enums.ChatNotificationType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.Date
import java.util.Locale

class DefaultProfileFeedInteractor(private val realm: Realm, private val apiService: ApiService, private val prefUtils: PrefUtils, private val context: Context): ProfileFeedInteractor {

    private var listener: ProfileFeedInteractorListener? = null
    /**
     * Holds the network subscriptions. It is created lazily on the first call that uses it.
     */
    private val disposable by lazy { CompositeDisposable() }
    private var idUser = -1L
    /**
     * This is set only when the Intent carries "user_data", and sendRequest saves a local
     * conversation only in that case.
     */
    private var userData: UserData? = null

    override fun setArguments(intent: Intent?) {
        intent?.let {
            // A full UserData extra takes priority over the "user_id" extra. For example, an
            // Intent with only "user_id" 42 leaves userData null and sets idUser to 42, while a
            // UserData whose id is null falls back to "user_id".
            userData = intent.getSerializableExtra("user_data") as UserData?
            idUser = userData?.id ?: intent.getLongExtra("user_id", -1L)
        }
    }

    /**
     * Results that arrive later no longer reach the closed screen. A sent request still completes
     * and its conversation is still saved.
     */
    override fun onDestroy() {
        listener = null
    }

    override fun setListener(profileFeedInteractorListener: ProfileFeedInteractorListener) {
        listener = profileFeedInteractorListener
    }

    override fun getImages() {
        // This fetches the images of the profile being viewed, so with no arguments it asks for id
        // -1.
        disposable.add(apiService.getProfileImages(idUser, "default")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ImageProfile>>() {
                    override fun onSuccess(response: List<ImageProfile>) {
                        // The result is copied because the listener takes an ArrayList, while the
                        // API returns a plain List.
                        val array = ArrayList<ImageProfile>()
                        array.addAll(response)
                        listener?.onGetImages(array)
                    }

                    override fun onError(e: Throwable) {
                        // The Throwable is dropped, and only a string resource id reaches the
                        // screen.
                        listener?.onErrorGetImages(R.string.error_request)
                    }
                }))
    }

    override fun sendRequest() {
        // The message is the sender's first name, or the app name when none is stored, then a
        // space and the lowercased wants_to_start_a_conversation text. The sender id falls back to
        // 0, and the receiver is idUser.
        disposable.add(apiService.sendRequest(
                RequestNotification(
                        ChatNotificationStatus.PENDING.value,
                        ChatNotificationType.REQUEST.value,
                        "${prefUtils.getUserData()?.firstName ?: context.getString(R.string.app_name)} ${context.getString(R.string.wants_to_start_a_conversation).lowercase(Locale.getDefault())}",
                        prefUtils.getUserData()?.id ?: 0L,
                        idUser
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CreatePlannerResponse>() {
                    override fun onSuccess(response: CreatePlannerResponse) {
                        val data = ConversationData()
                        // When the screen was opened with "user_id" alone, no local row is
                        // written, but the event and the success callback still fire.
                        userData?.let {u ->
                            realm.beginTransaction()
                            // The id joins the other user's email, the current user's email and
                            // the current time in milliseconds, so each request gets a different
                            // id.
                            data.id = "conversation_${u.getEmailFormatted()}_${getEmailFormatted()}_${Date().time}"
                            data.subject = context.getString(R.string.waiting_for_request)
                            data.requestPending = true
                            data.userFirstName = u.firstName?:""
                            data.userLastName = u.lastName?:""
                            data.userId = u.id?:0L
                            data.username = u.username?:""
                            data.email = u.email?:""
                            data.photoUrl = u.image?:""
                            data.active = true
                            realm.copyToRealmOrUpdate(data)
                            realm.commitTransaction()
                        }
                        // The home screen syncs the chats, giving the pending row the server's id
                        RxBus.post(EventUpdateChat())
                        // This is skipped if onDestroy already cleared the listener.
                        listener?.onSuccessRequestSent()
                    }

                    override fun onError(e: Throwable) {
                        // Same rule as the images error: only a resource id is passed on.
                        listener?.onErrorRequestSent(R.string.error_request)
                    }
                }))
    }

    /**
     * If no user is stored, null is compared with idUser and gives false.
     */
    override fun isSameProfile(): Boolean = prefUtils.getUserData()?.id == idUser

    override fun getImageBg(): String {
        val data = realm.where(ImageConfig::class.java)
            .equalTo("name", "deals")
            .findFirst()
        // This returns the first ImageConfig named "deals", or an empty string if no such row or
        // photo exists.
        return data?.photoUrl?:""
    }

    override fun getTitleBtn(): Int {
        val data = realm.where(ConversationData::class.java)
            .equalTo("userId", idUser)
            .findFirst()
        // Any stored conversation with this user counts, including a pending one saved by
        // sendRequest. So after a successful send, a fresh call returns go_to_conversations.
        return if (data != null) R.string.go_to_conversations else R.string.send_request_to_start_a_conversation
    }

    private fun getEmailFormatted(): String {
        // Returns an empty string when no user is stored, which leaves an empty part in the
        // conversation id.
        return prefUtils.getUserData()?.getEmailFormatted()?:""
    }
}
