/*
 * Fetches the signed-in user's reservations from the API and hands them to a listener as
 * Reservation models. getReservations reads the stored user and runs the request on the IO
 * scheduler. Back on the main thread, it reverses the response order, copies each item into a
 * Reservation and calls onGetReservations. A failed request calls onErrorGetReservations with a
 * string resource. setListener must be called first, since results that arrive with no listener
 * are dropped.
 */
package develop.lets.craze.modules.reservations.core.interactor

import develop.lets.craze.R
import develop.lets.craze.common.models.Reservation
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.ReservationResponse
import develop.lets.craze.common.utils.data.PrefUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.EOFException

class DefaultReservationsInteractor(private val apiService: ApiService,
                                    private val prefUtils: PrefUtils) :
        ReservationsInteractor {

    /**
     * Null until setListener runs; every callback uses a safe call, so a result that arrives
     * earlier is silently discarded.
     */
    private var listener: ReservationsInteractorListener? = null

    /**
     * Holds each request subscription that getReservations adds.
     */
    private val disposable = CompositeDisposable()

    override fun setListener(listener: ReservationsInteractorListener) {
        this.listener = listener
    }

    override fun getReservations() {
        // If no user is stored, or the stored user has no username, no request is made and neither
        // listener callback fires.
        val userData: UserData? = prefUtils.getUserData()
        userData?.let {
            it.username?.let { username ->
                disposable.add(
                        apiService.getReservations(username)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : DisposableSingleObserver<List<ReservationResponse>>() {
                                    override fun onSuccess(response: List<ReservationResponse>) {
                                        val products: ArrayList<Reservation> = ArrayList()
                                        // Iterating the reversed view puts the last item of the
                                        // response first, e.g. responses A, B, C become
                                        // reservations C, B, A.
                                        for (product: ReservationResponse in response.asReversed()) {
                                            val productModel: Reservation = Reservation()
                                            productModel.id = product.id
                                            productModel.name = product.name
                                            productModel.category = product.category
                                            productModel.price = product.price
                                            // Field names differ between the two models: condition
                                            // feeds smallDescription, description feeds subject
                                            // and photoUrl feeds url.
                                            productModel.smallDescription = product.condition
                                            productModel.title = product.title
                                            productModel.subject = product.description
                                            productModel.url = product.photoUrl
                                            productModel.confirmationNumber = product.confirmationNumber
                                            productModel.correlation = product.correlation
                                            productModel.date = product.date
                                            products.add(productModel)
                                        }
                                        listener?.onGetReservations(products)
                                    }

                                    // Any error other than an end-of-input exception is reported
                                    // as the generic request error string, without the exception's
                                    // details.
                                    override fun onError(e: Throwable) {
                                        // An empty response body is treated as an empty list
                                        if (e is EOFException) {
                                            listener?.onGetReservations(ArrayList())
                                        } else listener?.onErrorGetReservations(R.string.error_request)
                                    }
                                })
                )
            }
        }
    }
}
