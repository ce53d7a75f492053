/*
 * Judges sign-in from stored preferences and tears the session down on logout. Results go to the
 * listener given to setListener; before that, every callback is skipped. logOutUser clears
 * preferences and cached Realm tables, re-runs verifyUser so the listener hears the user is gone,
 * then off the main thread signs out of Firebase and asks the server to unlink this device's
 * messaging token.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.interactor

import android.content.Context
import android.os.AsyncTask

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging

import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.AssociationToken
import develop.lets.craze.common.network.responses.FCMTokenResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.TypeDevice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class DefaultAuthLayoutInteractor(
        private val context: Context,
        private val prefUtils: PrefUtils,
        private val apiService:ApiService,
        private val realm: Realm,
        private val firebaseAuth:FirebaseAuth) : AuthLayoutInteractor {

    private var listener: AuthLayoutInteractorActions? = null
    private val disposableFirebase = CompositeDisposable()

    override fun setListener(listener: AuthLayoutInteractorActions) {
        this.listener = listener
    }

    override fun verifyUser() {
        if (isUserLogged()) {
            prefUtils.getUserData()?.let {
                it.username?.let {
                    listener?.onUserExists(username = it)
                }
            }
        } else {
            listener?.onUserDoesNotExist()
        }
    }

    override fun isUserLogged(): Boolean {
        // Needs a non-empty token, stored user data and a username on it; a token with no saved
        // user still counts as logged out.
        return ((prefUtils.getToken().isNotEmpty() and (prefUtils.getUserData()!=null))
                && prefUtils.getUserData()?.username!=null)
    }

    override fun logOutUser(actionDone:()-> Unit) {
        // Wiping preferences first makes the verifyUser call below see no token and report
        // onUserDoesNotExist.
        prefUtils.deleteAll()
        // The four cached tables are deleted in one transaction and clear together on commit.
        realm.beginTransaction()
        realm.delete(Deal::class.java)
        realm.delete(Party::class.java)
        realm.delete(VenueTemp::class.java)
        realm.delete(ConversationData::class.java)
        realm.commitTransaction()
        verifyUser()
        // The view refreshes before the network cleanup, without waiting for it.
        listener?.updateView()
        unAssociateTokenFCM(actionDone)
    }//end logOutUser

    override fun isCitySelected(): Boolean {
        return prefUtils.getCityTemp() != null
    }//end isCitySelected

    /**
     * The advertising id lookup blocks, so this runs on an AsyncTask worker; if it throws, the id
     * is null and no unlink request is sent.
     */
    private fun unAssociateTokenFCM(actionDone:()-> Unit) {
        AsyncTask.execute {
            val adInfo = try { AdvertisingIdClient.getAdvertisingIdInfo(context) } catch (e: Exception) { null }
            val androidId = adInfo?.id
            val instanceId = FirebaseMessaging.getInstance()
            // Sign-out and actionDone run once the token task completes, even on failure; only a
            // successful, non-null token reaches the server request.
            instanceId.token.addOnCompleteListener(object : OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    firebaseAuth.signOut()
                    actionDone()
                    if (!task.isSuccessful)
                        return
                    val tokenFirebase = task.result
                    tokenFirebase?.let {
                        // Without an advertising id there is no device to unlink either.
                        val assocToken = AssociationToken(androidId ?: return,
                                tokenFirebase, TypeDevice.ANDROID.value, null)
                        // Subscribed on the io scheduler and observed on the main thread; neither
                        // outcome changes state here.
                        disposableFirebase.add(apiService.unAssociateTokenFCM(request =assocToken)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : DisposableSingleObserver<FCMTokenResponse>(){
                                    override fun onSuccess(response: FCMTokenResponse) {
                                    }//end onSuccess

                                    override fun onError(e: Throwable) {
                                    }//end onError

                                }))
                    }
                }

            })
        }
    }
}//end DefaultAuthLayoutInteractor
