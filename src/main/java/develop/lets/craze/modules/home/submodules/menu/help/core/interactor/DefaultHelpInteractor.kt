/*
 * Checks the help form's fields and sends them to the API as a help request, reporting each
 * outcome to the listener given through setListener. Validation stops at the first failed rule and
 * reports a string resource id through onMissingData, so only a fully valid form reaches the
 * network. The request runs on the IO scheduler and its result comes back on the main thread.
 * Success goes to onSuccessHelp and failures go to onHelpError, and with no listener set, results
 * are dropped.
 */
package develop.lets.craze.modules.home.submodules.menu.help.core.interactor

import android.content.Context

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import develop.lets.craze.R
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.api.ErrorCode
import develop.lets.craze.common.network.requests.HelpRequest
import develop.lets.craze.common.network.responses.HelpResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.text.isValidEmail
import develop.lets.craze.common.utils.constants.MIN_LENGTH_PHONE_NUMBER

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class DefaultHelpInteractor(private val apiService: ApiService,
                            private val prefUtils: PrefUtils,
                            private val context: Context) : HelpInteractor {

  private var listener: HelpInteractorActions? = null
  private val disposable = CompositeDisposable()

  override fun setListener(listener: HelpInteractorActions) {
    this.listener = listener
  }

  override fun saveData(firstName: String, lastName: String, email: String, phone: String, message: String) {
    // Empty fields are checked first, so a blank email gets fill_all_fields rather than the
    // email-format message.
    if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || phone.isEmpty() || message.isEmpty()) {
      this.listener?.onMissingData(R.string.fill_all_fields)
      return
    }
    if (!email.isValidEmail()) {
      this.listener?.onMissingData(R.string.insert_correct_email)
      return
    }
    // This counts characters, not digits, so spaces or symbols count toward
    // MIN_LENGTH_PHONE_NUMBER.
    if (phone.length < MIN_LENGTH_PHONE_NUMBER) {
      this.listener?.onMissingData(R.string.phone_number_should_have_more_than_ten_digits)
      return
    }
    val user = prefUtils.getUserData()
    // If no user data is stored, username is sent as null.
    val request = HelpRequest(firstName, lastName, email, phone, message, user?.username)
    disposable.add(apiService.helpRequest(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : DisposableSingleObserver<HelpResponse>() {
          override fun onSuccess(response: HelpResponse) {
            listener?.onSuccessHelp(R.string.planner_success_request)
          }

          override fun onError(e: Throwable) {
            // Only an HTTP status matching ErrorCode.FORBIDDEN gets login_error; other statuses
            // and non-HTTP failures get error_request.
            if (e is HttpException) {
              when (e.code()) {
                ErrorCode.FORBIDDEN.value -> listener?.onHelpError(R.string.sorry, R.string.login_error)
                else -> listener?.onHelpError(R.string.sorry, R.string.error_request)
              }
            } else {
              listener?.onHelpError(R.string.sorry, R.string.error_request)
            }
          }
        }))
  }
}
