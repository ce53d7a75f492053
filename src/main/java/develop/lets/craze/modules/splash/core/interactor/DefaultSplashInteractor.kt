/*
 * Runs the splash startup sequence. It fetches the FCM token, reports it to the API, caches the
 * image configuration in Realm and, when a user is saved, makes sure a Firebase session exists
 * before telling the listener it is done. updateTokenFCM is the entry point, and every one of its
 * paths ends in getConfigData, which can also be called on its own. The token request is observed
 * by the interactor itself. The config request is kept in its own CompositeDisposable, which
 * onDestroy clears.
 */
package develop.lets.craze.modules.splash.core.interactor

import android.content.Context
import android.os.AsyncTask
import android.view.View
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.RegisterTokenRequest
import develop.lets.craze.common.network.requests.UpdateTokenRequest
import develop.lets.craze.common.network.responses.FCMTokenResponse
import develop.lets.craze.common.network.responses.ImagesResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.TypeDevice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.EOFException

/**
 * Extends DisposableSingleObserver so that it can itself subscribe to the token update and
 * register calls.
 */
class DefaultSplashInteractor(private val context: Context, private val apiService: ApiService, private val realm: Realm,
                              private val prefUtils: PrefUtils, private val firebaseAuth: FirebaseAuth) :
        DisposableSingleObserver<FCMTokenResponse>(), SplashInteractor {

    // Attributes.
    private var listener: SplashInteractorListener? = null
    /**
     * Holds the config request, so onDestroy can drop it.
     */
    private val disposable = CompositeDisposable()
    /**
     * Holds the token update and register requests started from the background block in
     * registerToken.
     */
    private val disposableFirebase = CompositeDisposable()
    /**
     * Last FCM token passed to registerToken.
     */
    private var token = ""

    override fun getConfigData() {
        // The three visibility flags are reset to hidden before every config load, whatever the
        // response turns out to be.
        prefUtils.chatVisibility = View.GONE
        prefUtils.conversationVisibility = View.GONE
        prefUtils.homeVisibility = View.GONE

        disposable.add(apiService.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ImagesResponse>>() {
                    override fun onSuccess(images: List<ImagesResponse>) {
                        val objectImages = ArrayList<ImageConfig>()
                        for (image in images) {
                            val imageConfig = ImageConfig()
                            imageConfig.id = image.id
                            imageConfig.name = image.name
                            imageConfig.photoUrl = image.photoUrl

                            objectImages.add(imageConfig)
                        }

                        // The write runs on the main thread because of observeOn above;
                        // copyToRealmOrUpdate replaces stored rows that share a primary key
                        // instead of duplicating them.
                        realm.beginTransaction()
                        realm.copyToRealmOrUpdate(objectImages)
                        realm.commitTransaction()

                        // With no saved user the flow ends here; with a saved user it first goes
                        // through the anonymous Firebase login.
                        if (prefUtils.getUserData() == null) {
                            listener?.onFinishRequest()
                        } else {
                            loginAnonymous()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An EOFException continues the flow without caching anything; any other
                        // error ends here and notifies the listener.
                        if (e is EOFException) {
                            if (prefUtils.getUserData() == null) {
                                listener?.onFinishRequest()
                            } else {
                                loginAnonymous()
                            }
                        } else {
                            listener?.onFinishRequest()
                        }
                    }
                }))
    }

    override fun updateTokenFCM() {
        // The token arrives asynchronously; a failed or null result falls back to the config load,
        // so the splash flow continues either way.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        getConfigData()
                        return@OnCompleteListener
                    }

                    // Get new FCM token
                    val token = task.result

                    token?.let { registerToken(it) } ?: getConfigData()
                })
    }

    /**
     * Must be called before the other methods, because every completion goes through a nullable
     * listener and would otherwise reach no one.
     */
    override fun setListener(listener: SplashInteractorListener) {
        this.listener = listener
    }

    // Private Methods.
    private fun loginAnonymous() {
        // Re-reads the saved user; with none, nothing is called and the listener is not notified.
        if (prefUtils.getUserData() != null) {
            if (firebaseAuth.currentUser != null) {
                listener?.onFinishRequest()
            } else {
                // The completion callback fires on success and on failure alike, so a failed
                // sign-in still lets the splash screen move on.
                firebaseAuth.signInAnonymously()
                        .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                            override fun onComplete(task: Task<AuthResult>) {
                                listener?.onFinishRequest()
                            }
                        })
            }
        }
    }

    private fun registerToken(token: String) {
        this.token = token

        val user = prefUtils.getUserData()

        // getAdvertisingIdInfo blocks and may not be called on the main thread, so the lookup and
        // the request it feeds run on a background executor.
        AsyncTask.execute {
            val adInfo: AdvertisingIdClient.Info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                // If the advertising ID lookup fails, no token request is sent; the config load
                // below still runs.
                return@execute
            }
            val adsId = adInfo.id

            // A saved user gets an update request that carries their username, for example token
            // "abc" with user "ann"; without a saved user a register request is sent with only the
            // token, device type and ad ID.
            user?.let {
                val body = UpdateTokenRequest(token, it.username, TypeDevice.ANDROID.value, adsId)
                disposableFirebase.add(apiService.updateTokenFCM(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(this@DefaultSplashInteractor))
            } ?: run {
                val body = RegisterTokenRequest(token, TypeDevice.ANDROID.value, adsId)
                disposableFirebase.add(apiService.registerTokenFCM(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(this@DefaultSplashInteractor))
            }
        }

        // Starts right after scheduling the background block, without waiting for the ad ID or the
        // token request.
        getConfigData()
    }

    // Implements DisposableSingleObserver Methods.
    override fun onSuccess(requestToken: FCMTokenResponse) {
    }

    /**
     * Both token callbacks are empty, so the token request's outcome has no effect on the splash
     * flow.
     */
    override fun onError(e: Throwable) {
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        disposable.clear()
    }
}
