/*
 * Backs the promoters form. It stores the venue detail taken from the screen arguments and keeps a
 * chosen date in a Calendar. It validates the entered fields and posts a create-promoter request
 * off the main thread. Results come back through callbacks, with errors given as string resource
 * ids. setArguments must run before sendData, or valid input sends nothing.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.core.interactor

import android.content.Context
import android.os.Bundle

import develop.lets.craze.R
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.CreatePromoterRequest
import develop.lets.craze.common.network.responses.CreatePromoterResponse
import develop.lets.craze.common.utils.text.isValidEmail
import develop.lets.craze.common.utils.constants.MIN_LENGTH_PHONE_NUMBER

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.Calendar

class DefaultTicketPromotersInteractor(
    private val context: Context,
    private val realm: Realm,
    private val apiService: ApiService
) : TicketPromotersInteractor {

    /**
     * Collects the request subscriptions so they can be disposed together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Starts at the current date and time, so the getters return today until setDate is called.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var dateActive: Boolean = false
    private var venueDetail: VenueDetail? = null

    override fun setArguments(bundle: Bundle) {
        // The key must hold a VenueDetail; a missing or null value makes this non-null cast throw.
        venueDetail = bundle.getSerializable("venue_detail_extra") as VenueDetail
    }

    override fun getDay(): Int = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * Calendar.MONTH is zero-based, so March is returned as 2.
     */
    override fun getMonth(): Int = calendar.get(Calendar.MONTH)

    override fun getYear(): Int = calendar.get(Calendar.YEAR)

    /**
     * The month is expected zero-based. The leniently interpreted fields are only combined when
     * next read, so day 31 with month 1 reads back as a day early in the following month.
     */
    override fun setDate(year: Int, month: Int, day: Int) {
        dateActive = true
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
    }

    override fun sendData(
        nameEdt: String,
        email: String,
        phone: String,
        igHandle: String,
        actionError: (Int) -> Unit,
        actionSuccess: () -> Unit
    ) {
        // The checks run in order and only the first failure is reported; an empty email yields
        // fill_all_fields, never insert_correct_email.
        when {
            nameEdt.isEmpty() || email.isEmpty() || phone.isEmpty() || igHandle.isEmpty() -> {
                actionError.invoke(R.string.fill_all_fields)
            }
            !email.isValidEmail() -> actionError.invoke(R.string.insert_correct_email)
            // length counts every character, so spaces or a plus sign count toward
            // MIN_LENGTH_PHONE_NUMBER.
            phone.length < MIN_LENGTH_PHONE_NUMBER -> {
                actionError.invoke(R.string.phone_number_should_have_more_than_ten_digits)
            }
            else -> {
                // If setArguments was never called, venueDetail is null and neither callback
                // fires.
                venueDetail?.apply {
                    // The request takes igHandle before phone, unlike this method's parameters,
                    // and adds the venue's name and the detail's own name.
                    sendRequest(
                        CreatePromoterRequest(
                            nameEdt,
                            email,
                            igHandle,
                            phone,
                            venue.name,
                            name
                        ),
                        actionError,
                        actionSuccess
                    )
                }
            }
        }
    }

    private fun sendRequest(
        request: CreatePromoterRequest,
        actionError: (Int) -> Unit,
        actionSuccess: () -> Unit
    ) {
        // subscribeOn runs the call on the io scheduler, and observeOn delivers both callbacks on
        // the main thread.
        disposable.add(apiService.sendToPromoters(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableSingleObserver<CreatePromoterResponse>() {
                    override fun onSuccess(t: CreatePromoterResponse) {
                        actionSuccess.invoke()
                    }

                    override fun onError(e: Throwable) {
                        // Every failure, whether network or parsing, maps to the same
                        // error_request message.
                        actionError.invoke(R.string.error_request)
                    }

                }
            )
        )
    }


}
