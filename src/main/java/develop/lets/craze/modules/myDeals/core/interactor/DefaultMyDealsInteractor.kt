/*
 * Loads the user's liked deals from the server, stores them in Realm, and checks them further
 * before reporting to the listener. getDeals turns the response into Deal objects and saves them.
 * It then runs verifyRaffles, which always hands over to checkExpiration, and checkExpiration
 * calls onGetDeals once its queue is empty. verifyAvailability is a separate one-shot check. Every
 * request runs on the io scheduler, delivers on the main thread and is kept in one
 * CompositeDisposable. setListener must come first, because the null-safe listener calls do
 * nothing while no listener is set.
 */
package develop.lets.craze.modules.myDeals.core.interactor

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.AvailabilityResponse
import develop.lets.craze.common.network.responses.DealResponse
import develop.lets.craze.common.network.responses.RaffleResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.common.utils.text.getExpirationMilliseconds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.EOFException

/**
 * Implementation of business logic.
 */

class DefaultMyDealsInteractor constructor(private val apiService: ApiService,
                                           private val prefUtils: PrefUtils, internal val realm: Realm):
        MyDealsInteractor {

    /**
     * Holds every request subscription so onDestroy can cancel them together.
     */
    private val disposable = CompositeDisposable()
    private var listener: MyDealsInteractorListener? = null

    override fun setListener(listener: MyDealsInteractorListener) {
        this.listener = listener
    }

    /**
     * Server data request.
     */
    override fun getDeals() {
        // Without a stored username no request is made and the listener is never called.
        prefUtils.getUserData()?.username?.let {
            disposable.add(apiService.getLikedDeal(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<DealResponse>>() {
                        override fun onSuccess(response: List<DealResponse>) {

                            val listData = ArrayList<Deal>()
                            // Reversed so the server's last item comes first, e.g. server order A,
                            // B, C becomes C, B, A.
                            response.asReversed().forEach { item ->
                                listData.add(Deal().apply {
                                    id = item.id
                                    name = item.name
                                    url = item.photoUrl
                                    title = item.title
                                    category = item.category
                                    subject = item.description
                                    smallDescription = item.condition
                                    terms = item.terms
                                    quantity = item.quantity
                                    available = item.available
                                    expiration = item.expiration
                                    expirationCalculated = item.expiration.getExpirationMilliseconds()
                                    price = item.price
                                    venueId = item.venue.id
                                    // Everything returned by the liked-deals request is marked as
                                    // liked.
                                    like = true
                                    isRaffle = item.isRaffle
                                })
                            }

                            // Stored deals with the same primary key are replaced by these fresh
                            // copies.
                            realm.beginTransaction()
                            realm.copyToRealmOrUpdate(listData)
                            realm.commitTransaction()

                            // The listener hears nothing yet; onGetDeals is called only at the end
                            // of the raffle and expiration chain.
                            verifyRaffles(listData)

                        }

                        override fun onError(e: Throwable) {
                            // An EOFException is reported as an empty list of deals rather than as
                            // a request error.
                            if (e is EOFException) {
                                listener?.onGetDeals(ArrayList())
                            } else {
                                listener?.onErrorGetDeals(R.string.error_request)
                            }
                        }
                    }))
        }
    }

    override fun verifyAvailability(deal: Deal) {
        deal.id?.also {
            disposable.add(apiService.verifyAvailability(it, EntityType.DEAL.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<AvailabilityResponse>() {
                        override fun onSuccess(response: AvailabilityResponse) {
                            // Any count above zero means available; zero or less gives the
                            // unavailable message.
                            if (response.available > 0L) {
                                listener?.onDealAvailable(deal)
                            } else {
                                listener?.onDealUnavailable(R.string.this_deal_is_not_available)
                            }
                        }

                        // A failed request is reported the same way as an unavailable deal.
                        override fun onError(e: Throwable) {
                            listener?.onDealUnavailable(R.string.this_deal_is_not_available)
                        }
                    }))
        }
    }



    /**
     * Sends a single registration request for the first raffle deal in the list. Whether it
     * succeeds, fails or is skipped for lack of raffles or user data, control continues to
     * checkExpiration.
     */
    private fun verifyRaffles(listData: ArrayList<Deal>) {
        if (prefUtils.getUserData() != null) {
            prefUtils.getUserData()?.also { userData ->
                listData.filter {
                    it.isRaffle
                }.also { deals ->
                    if (deals.isEmpty()) {
                        checkExpiration(listData)
                    } else {
                        disposable.add(apiService.verifyRaffle(userData.id!!,
                                deals[0].id!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object: DisposableSingleObserver<RaffleResponse>() {
                                    override fun onSuccess(response: RaffleResponse) {
                                        realm.beginTransaction()
                                        // The stored flag is the negation of response.result, so a
                                        // result of true saves isRegistered as false.
                                        deals[0].isRegistered = !response.result
                                        realm.copyToRealmOrUpdate(deals[0])
                                        realm.commitTransaction()
                                        checkExpiration(listData)
                                    }

                                    override fun onError(e: Throwable) {
                                        checkExpiration(listData)
                                    }
                                }))
                    }
                }
            }
        } else {
            checkExpiration(listData)
        }
    }

    /**
     * Queue of deals still awaiting an expiration check. Null means no walk is running, so the
     * next checkExpiration call rebuilds it from its list.
     */
    private var expiresNotNull: ArrayList<Deal>? = null

    /**
     * Handles one queued deal per call and calls itself again from the request callback, so the
     * requests run one after another. For example, three deals with an expiration give three
     * requests in turn, then onGetDeals.
     */
    internal fun checkExpiration(listData: ArrayList<Deal>) {

        if (expiresNotNull == null) {
            expiresNotNull = ArrayList()
            expiresNotNull?.addAll(listData.filter { !it.expiration.isNullOrEmpty() })
        }

        // The queue is reset to null before reporting, so a later getDeals starts a fresh queue.
        if (expiresNotNull?.isEmpty() == true) {
            expiresNotNull = null
            listener?.onGetDeals(listData)
        } else {

            disposable.add(apiService.verifyExpiration(expiresNotNull!![0].id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object: DisposableSingleObserver<DealResponse>() {
                        override fun onSuccess(response: DealResponse) {

                            realm.beginTransaction()
                            listData.forEach {
                                // Every entry in the list with the returned id gets the new
                                // expiration.
                                if (it.id == response.id) {
                                    it.expiration = response.expiration
                                    realm.copyToRealmOrUpdate(it)
                                }
                            }
                            realm.commitTransaction()

                            // The checked deal leaves the queue head before the next call, which
                            // moves on to the next deal.
                            expiresNotNull?.removeAt(0)

                            checkExpiration(listData)
                        }

                        override fun onError(e: Throwable) {
                            // A failed check still removes the deal from the queue so the walk can
                            // finish.
                            expiresNotNull?.removeAt(0)

                            checkExpiration(listData)
                        }
                    }))
        }
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        // clear cancels the pending requests but leaves the CompositeDisposable usable for later
        // requests, unlike dispose.
        disposable.clear()
    }
}
