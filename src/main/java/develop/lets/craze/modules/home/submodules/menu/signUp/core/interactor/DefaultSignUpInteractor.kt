/*
 * Holds the sign-up logic and reports each outcome to a single listener, either as a string
 * resource id or as date values. signUpUser validates the fields locally and then signs in
 * anonymously with Firebase. Only if that sign-in succeeds does it send the request through
 * ApiService, subscribing on an IO thread and observing on the Android main thread. The date
 * helpers format the values chosen in the picker, or supply today's date to it.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor

import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import develop.lets.craze.R
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.api.ErrorCode
import develop.lets.craze.common.network.requests.SignUpRequest
import develop.lets.craze.common.network.responses.SignUpResponse
import develop.lets.craze.common.utils.text.getStringDate
import develop.lets.craze.common.utils.text.isValidEmail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class DefaultSignUpInteractor(private val apiService: ApiService,
                              private val firebaseAuth: FirebaseAuth) : SignUpInteractor {

  /**
   * Nullable, so any result produced before setListener is called is dropped by the safe calls.
   */
  private var listener: SignUpInteractorActions? = null
  private val disposable = CompositeDisposable()

  override fun setListener(listener: SignUpInteractorActions) {
    this.listener = listener
  }

  override fun processDate(year: Int, month: Int, day: Int) {
    listener?.onDateProcessed(getStringDate(year, month, day))
  }

  override fun prepareDatePciker() {
    // MONTH is zero-based, so a date in March reports month 2.
    val c = Calendar.getInstance()
    val year = c.get(Calendar.YEAR)
    val month = c.get(Calendar.MONTH)
    val day = c.get(Calendar.DAY_OF_MONTH)
    listener?.onDatePickerPrepared(year, month, day)
  }

  override fun signUpUser(firstName: String,
                          lastName: String,
                          birthday: String,
                          email: String,
                          username: String,
                          password: String,
                          passwordConfirm: String) {
    // The checks run in order and stop at the first failure. For example, an empty username
    // combined with mismatched passwords yields only fill_all_fields.
    if (firstName.isEmpty() || lastName.isEmpty() || birthday.isEmpty()
        || email.isEmpty() || username.isEmpty() || password.isEmpty()
        || passwordConfirm.isEmpty()) {
      listener?.onErrorFields(R.string.fill_all_fields)
      return
    }
    if (!email.isValidEmail()) {
      listener?.onErrorFields(R.string.insert_correct_email)
      return
    }
    // passwordConfirm is only compared here and is not included in the request.
    if (password != passwordConfirm) {
      listener?.onErrorFields(R.string.passwords_must_be_equals)
      return
    }

    // The API call happens only after a successful anonymous sign-in. A failed sign-in reports the
    // generic request error and sends nothing.
    firebaseAuth.signInAnonymously().addOnCompleteListener {
      if (it.isSuccessful) {
        val request = SignUpRequest(firstName,
                                    lastName,
                                    birthday,
                                    email,
                                    username,
                                    password)
        signUpRequest(request)
      } else {
        listener?.onErrorSignUp(R.string.error_request)
      }
    }
  }

  private fun signUpRequest(request: SignUpRequest) {
    disposable.add(apiService.signUpUser(request)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                         override fun onSuccess(response: SignUpResponse) {
                           listener?.onSuccessSignUp(R.string.sign_up_success)
                         }

                         // A FORBIDDEN HTTP status maps to the specific sign-up error. Any other
                         // status, or any non-HTTP failure such as a network error, maps to the
                         // generic request error.
                         override fun onError(e: Throwable) {
                           when (e) {
                             is HttpException -> {
                               if (e.code() == ErrorCode.FORBIDDEN.value) {
                                 listener?.onErrorSignUp(R.string.sign_up_error)
                               } else {
                                 listener?.onErrorSignUp(R.string.error_request)
                               }
                             }
                             else -> listener?.onErrorSignUp(R.string.error_request)
                           }
                         }
                       }))
  }
}
