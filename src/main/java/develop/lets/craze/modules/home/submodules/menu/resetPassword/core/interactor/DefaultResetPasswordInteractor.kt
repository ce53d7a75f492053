/*
 * Checks an email and sends a reset-password request, reporting the outcome to the registered
 * ResetPasswordInteractorActions as string resource ids. Every path through resetPassword ends in
 * exactly one callback. Validation failures call onErrorResetPassword at once, while the request
 * calls back later on the main thread. Callbacks are dropped when no listener is set.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.core.interactor

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import develop.lets.craze.R
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.api.ErrorCode
import develop.lets.craze.common.network.requests.ResetPasswordRequest
import develop.lets.craze.common.utils.text.isValidEmail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

internal class DefaultResetPasswordInteractor (
    private val apiService: ApiService
): ResetPasswordInteractor {

    private var listener: ResetPasswordInteractorActions? = null
    /**
     * Holds the request subscriptions; each call to resetPassword that passes validation adds one
     * more.
     */
    private val disposable = CompositeDisposable()

    override fun setListener(listener: ResetPasswordInteractorActions) {
        this.listener = listener
    }

    override fun resetPassword(email: String) {
        // Emptiness is checked before format, so an empty string reports insert_email_fields
        // rather than insert_correct_email.
        if (email.isEmpty()) {
            listener?.onErrorResetPassword(R.string.insert_email_fields)
            return
        }

        if (!email.isValidEmail()) {
            listener?.onErrorResetPassword(R.string.insert_correct_email)
            return
        }

        val request = ResetPasswordRequest(email)

        // The request runs on the io scheduler and its result arrives on the Android main thread,
        // so listeners may update views directly.
        disposable.add(apiService.resetPassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseBody>() {
                override fun onSuccess(response: ResponseBody) {
                    listener?.onSuccessResetPassword(R.string.email_was_sent)
                }

                override fun onError(e: Throwable) {
                    // An HTTP status equal to ErrorCode.NO_REGISTERED.value gives
                    // email_not_registered; any other status, or any failure that is not an
                    // HttpException, gives error_request.
                    if (e is HttpException) {
                        when (e.code()) {
                            ErrorCode.NO_REGISTERED.value -> listener?.onErrorResetPassword(R.string.email_not_registered)
                            else -> listener?.onErrorResetPassword(R.string.error_request)
                        }

                        e.code()
                    } else listener?.onErrorResetPassword(R.string.error_request)
                }
            })
        )

    }

}
