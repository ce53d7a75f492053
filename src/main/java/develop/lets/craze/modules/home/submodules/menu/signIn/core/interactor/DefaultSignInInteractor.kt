/*
 * Logs a user in and records the session. An anonymous Firebase sign-in comes first, then the
 * email and password go to the API, and the returned token is stored and used to fetch the user's
 * profile, which is stored too. Once a username is known, the listener is told of success and the
 * device's push token is linked to that user in the background. Each outcome reaches the caller
 * only through the LoginInteractorActions set with setListener, and network subscriptions are kept
 * in two CompositeDisposable holders.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.core.interactor

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import develop.lets.craze.R
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.api.ErrorCode
import develop.lets.craze.common.network.requests.AssociationToken
import develop.lets.craze.common.network.requests.LoginRequest
import develop.lets.craze.common.network.responses.FCMTokenResponse
import develop.lets.craze.common.network.responses.LoginResponse
import develop.lets.craze.common.network.responses.UserResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.TypeDevice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class DefaultSignInInteractor(
        private val context: Context,
        private val apiService: ApiService,
        private val pref: PrefUtils,
        private val firebaseAuth: FirebaseAuth
): SignInInteractor {

    /**
     * Holds the login and profile request subscriptions, while the push-token association uses
     * disposableFirebase instead.
     */
    private val disposable = CompositeDisposable()
    private val disposableFirebase = CompositeDisposable()
    /**
     * Stays null until setListener is called, and every callback uses a safe call, so results
     * arriving before then are dropped.
     */
    private var listener: LoginInteractorActions? = null

    override fun setListener(listener: LoginInteractorActions) {
        this.listener = listener
    }

    override fun loginUser(email: String, password: String) {
        // Only zero-length input is rejected here, so an email made of spaces passes and is left
        // to the server.
        if(email.isEmpty() || password.isEmpty()) {
            listener?.onMissingData(R.string.fill_all_fields)
            return
        }

        // The API call starts only after the anonymous Firebase sign-in succeeds, and a failed
        // sign-in ends with the generic request error.
        firebaseAuth.signInAnonymously()
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        loginApi(email, password)
                    }
                    else with(listener) {
                        this?.onLoginError(
                                R.string.sorry,
                                R.string.error_request
                        )
                    }
                }
    }

    private fun loginApi(email: String, password: String) {
        val request = LoginRequest(email, password)

        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the listener is called.
        disposable.add(apiService.loginUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(response: LoginResponse) {
                        // The token is saved before the profile request, which also receives it
                        // directly as an argument.
                        pref.setToken(response.token)
                        getUserData(response.token)
                    }

                    override fun onError(e: Throwable) {
                        // A status matching ErrorCode.FORBIDDEN shows login_error, while any other
                        // HTTP status, or a non-HTTP failure such as a lost connection, shows
                        // error_request.
                        if (e is HttpException) {
                            when (e.code()) {
                                ErrorCode.FORBIDDEN.value -> listener?.onLoginError(
                                        R.string.sorry,
                                        R.string.login_error
                                )
                                else -> listener?.onLoginError(
                                        R.string.sorry,
                                        R.string.error_request
                                )
                            }
                            e.code()
                        } else
                            listener?.onLoginError(
                                    R.string.sorry,
                                    R.string.error_request
                            )
                    }
                }))
    }

    private fun getUserData(token: String) {
        // Error handling mirrors loginApi, so a FORBIDDEN status here also shows login_error.
        disposable.add(apiService.getUserByToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<UserResponse>() {
                    override fun onSuccess(response: UserResponse) {
                        // Copies the response field by field into UserData for storage.
                        val data = UserData(
                                birthday = response.birthday,
                                email = response.email,
                                firstName = response.firstName,
                                id = response.id,
                                image = response.image,
                                imageContentType = response.imageContentType,
                                lastName = response.lastName,
                                username = response.username,
                                userType = response.userType,
                                isDriver = response.isDriver,
                                stars = response.stars
                        )

                        pref.setUserData(data)
                        // If the profile has no username, the data is still stored, but the
                        // listener hears neither success nor error.
                        data.username?.let {
                            // The push-token link is started before success is reported and runs
                            // on its own, so its outcome does not affect the login.
                            updateTokenFCM(it)
                            listener?.onLoginSuccess(it)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            when (e.code()) {
                                ErrorCode.FORBIDDEN.value -> listener?.onLoginError(
                                        R.string.sorry,
                                        R.string.login_error
                                )
                                else -> listener?.onLoginError(
                                        R.string.sorry,
                                        R.string.error_request
                                )
                            }
                        } else
                            listener?.onLoginError(
                                    R.string.sorry,
                                    R.string.error_request
                            )
                    }
                })
        )
    }

    private fun updateTokenFCM(username: String) {
        // A failed or empty token fetch silently skips the association.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if(it.isSuccessful)
                it.result?.let { deviceToken ->
                    associateToken(deviceToken, username)
                }
        }
    }

    private fun associateToken(deviceToken: String, username: String) {
        // Runs off the main thread because the advertising-ID lookup blocks.
        AsyncTask.execute {
            // Any lookup failure, or a missing ID, ends the task without calling the API.
            val advertisingId = try { AdvertisingIdClient.getAdvertisingIdInfo(context) } catch (e: Exception) { null }
            val deviceId: String = advertisingId?.id ?: return@execute

            // Ties this device's advertising ID and push token to the username, marked as the
            // Android platform.
            val token = AssociationToken(
                    deviceId = deviceId, deviceToken = deviceToken, platform = TypeDevice.ANDROID.value, username = username
            )

            disposableFirebase.add(
                    apiService.associateTokenFCM(token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<FCMTokenResponse>() {
                                // Both outcomes are ignored, and the result is not reported to the
                                // listener.
                                override fun onSuccess(t: FCMTokenResponse) {
                                }

                                override fun onError(e: Throwable) {
                                }
                            })
            )
        }
    }
}
