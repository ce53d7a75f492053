/*
 * Loads deals from the API into the local Realm cache and passes them to a listener, and also
 * handles likes, availability checks and the background image lookup. getDeals starts a chain of
 * asynchronous steps. For a logged-in user, liked deals are stored first with like set. Then the
 * full list is fetched, merged with the cached like flags, ordered and stored. After that, the
 * first raffle is checked and each dated deal's expiration is refreshed one request at a time
 * before onSuccessGetDeals fires. Each request runs on the io scheduler, delivers on the Android
 * main thread and joins one CompositeDisposable, and setCallback must come before results arrive
 * or they are dropped.
 */
package develop.lets.craze.modules.home.submodules.deals.core.interactor

import develop.lets.craze.R
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.AvailabilityResponse
import develop.lets.craze.common.network.responses.DealResponse
import develop.lets.craze.common.network.responses.LikeDealResponse
import develop.lets.craze.common.network.responses.RaffleResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.common.utils.enums.UserType
import develop.lets.craze.common.utils.text.getExpirationMilliseconds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.EOFException

/**
 * Username sent to the deals endpoint when there is no stored user or the stored user has no user
 * type.
 */
private const val NAME_DEFAULT = "no-login"

/**
 * Realm is used only from the main-thread callbacks and the interface methods, so every read and
 * write here happens on one thread as long as callers stay on the main thread.
 */
class DefaultDealsInteractor(
    private val apiService: ApiService,
    internal val realm: Realm,
    private val prefUtils: PrefUtils
) : DealsInteractor {

    /**
     * Collects every subscription started by this class.
     */
    private val disposable = CompositeDisposable()
    /**
     * Null until setCallback and again after onDestroy; every use is a safe call, so results
     * arriving while it is null are silently discarded.
     */
    private var listener: DealsInteractorListener? = null

    /**
     * Liked deals are always fetched before the full list, so their like flag is already in Realm
     * when getSimpleDeals reads it.
     */
    override fun getDeals() {
        getLikedDeals()
    }

    /**
     * When user data exists but its username is null, no request is made and no later step runs,
     * so the listener receives nothing.
     */
    private fun getLikedDeals() {
        if (prefUtils.getUserData() != null) {
            prefUtils.getUserData()?.let { user ->
                user.username?.let {
                    disposable.add(
                        apiService.getLikedDeal(it)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<List<DealResponse>>() {
                                override fun onSuccess(response: List<DealResponse>) {
                                    val dealsData = mutableListOf<Deal>()
                                    // asReversed walks the response from last to first without
                                    // copying it.
                                    response.asReversed().forEach {
                                        val data = Deal().apply {
                                            id = it.id
                                            name = it.name
                                            url = it.photoUrl
                                            title = it.title
                                            category = it.category
                                            subject = it.description
                                            smallDescription = it.condition
                                            terms = it.terms
                                            quantity = it.quantity
                                            available = it.available
                                            expiration = it.expiration
                                            price = it.price
                                            // Every deal from the liked endpoint is stored as
                                            // liked, which is the only place the cache learns
                                            // about likes made elsewhere.
                                            like = true
                                        }
                                        dealsData.add(data)
                                    }

                                    // Upserts by primary key, replacing any cached copy of the
                                    // same deal.
                                    realm.beginTransaction()
                                    realm.copyToRealmOrUpdate(dealsData)
                                    realm.commitTransaction()
                                    getAllDeals()
                                }

                                // A failed liked fetch does not stop loading; the full list still
                                // follows, using whatever like flags are already cached.
                                override fun onError(e: Throwable) {
                                    getAllDeals()
                                }

                            })
                    )
                }
            }
        } else {
            getAllDeals()
        }
    }

    /**
     * Both user-type branches call getSimpleDeals with the username. Only a missing user or a
     * missing user type falls back to NAME_DEFAULT, and a typed user without a username ends the
     * chain.
     */
    private fun getAllDeals() {
        if (prefUtils.getUserData() != null) {
            prefUtils.getUserData()?.let { user ->
                if(user.userType != null) {
                    val type = user.userType
                    if(type == UserType.ADMIN.value || type == UserType.MASTER.value) {
                        user.username?.let { getSimpleDeals(it) }
                    } else {
                        user.username?.let { getSimpleDeals(it) }
                    }
                }else{
                    getSimpleDeals(NAME_DEFAULT)
                }
            }
        } else {
            getSimpleDeals(NAME_DEFAULT)
        }
    }

    private fun getSimpleDeals(username: String) {
        disposable.add(
            apiService.getDeals(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<DealResponse>>() {
                    override fun onSuccess(response: List<DealResponse>) {
                        val dealsData = mutableListOf<Deal>()
                        response.asReversed().forEach {
                            // Deals never cached before get like = false; cached ones keep the
                            // flag stored by getLikedDeals or performLike.
                            var like = false
                            val dealRealm = realm.where(Deal::class.java).equalTo("id", it.id).findFirst()
                            dealRealm?.let { deal -> like = deal.like }
                            val data = Deal().apply {
                                id = it.id
                                name = it.name
                                url = it.photoUrl
                                title = it.title
                                category = it.category
                                subject = it.description
                                smallDescription = it.condition
                                terms = it.terms
                                quantity = it.quantity
                                available = it.available
                                expiration = it.expiration
                                expirationCalculated = it.expiration.getExpirationMilliseconds()
                                price = it.price
                                // venue is read without a null check, so a response whose venue is
                                // null throws inside onSuccess.
                                venueId = it.venue.id
                                this.like = like
                                isRaffle = it.isRaffle
                            }
                            dealsData.add(data)
                        }

                        // Deals whose calculated expiration is exactly 0 go first in their
                        // received (reversed) order, and the rest are sorted after them. For
                        // calculated values 0, 500, null and 2000 the result is 0, 2000, 500,
                        // null, because descending order puts null last.
                        val expirationsZero = mutableListOf<Deal>()
                        val expirationsNotZero = mutableListOf<Deal>()
                        dealsData.forEach {
                            if (it.expirationCalculated != null && it.expirationCalculated == 0L) {
                                expirationsZero.add(it)
                            } else {
                                expirationsNotZero.add(it)
                            }
                        }

                        expirationsZero.addAll(
                            expirationsNotZero
                                .toMutableList()
                                .sortedWith(
                                    compareByDescending<Deal> { it.expirationCalculated }
                                        .thenByDescending { it.id }
                                        .thenByDescending { it.expirationCalculated }
                                )
                        )

                        // The unordered dealsData is what gets stored, so order lives only in the
                        // list passed on.
                        realm.beginTransaction()
                        realm.copyToRealmOrUpdate(dealsData)
                        realm.commitTransaction()
                        // expirationsZero now holds the whole ordered list, not only the zero
                        // entries.
                        verifyRaffles(expirationsZero)
                    }

                    override fun onError(e: Throwable) {
                        // An EOFException is reported as an empty deal list rather than as a
                        // failure.
                        if(e is EOFException){
                            listener?.onSuccessGetDeals(mutableListOf())
                        }else {
                            listener?.onErrorGetDeals()
                        }
                    }

                })
        )
    }

    /**
     * Only the first raffle in the ordered list is checked. user.id and that deal's id are forced
     * with !!, so a null in either throws.
     */
    private fun verifyRaffles(listData: MutableList<Deal>) {
        if (prefUtils.getUserData() != null) {
            prefUtils.getUserData()?.let { user ->
                val raffles = listData.filter { it.isRaffle }

                if (raffles.isEmpty()) {
                    checkExpiration(listData)
                } else {
                    disposable.add(
                        apiService.verifyRaffle(user.id!!, raffles[0].id!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<RaffleResponse>() {
                                override fun onSuccess(response: RaffleResponse) {
                                    realm.beginTransaction()
                                    // raffles[0] is the unmanaged object from listData, so the
                                    // flag also reaches the listener's list; the cache gets its
                                    // own copy.
                                    raffles[0].isRegistered = !response.result
                                    realm.copyToRealmOrUpdate(raffles[0])
                                    realm.commitTransaction()
                                    checkExpiration(listData)
                                }

                                // A failed raffle check skips straight to expiration checking with
                                // the list unchanged.
                                override fun onError(e: Throwable) {
                                    checkExpiration(listData)
                                }

                            })
                    )
                }
            }
        } else {
            checkExpiration(listData)
        }
    }

    /**
     * Queue of deals with a non-empty expiration string still awaiting verification, shared across
     * the recursive calls. Null means no pass is running, and while it is non-null a new call
     * reuses this queue instead of filtering its own list.
     */
    internal var expiresNotNull: MutableList<Deal>? = null
    /**
     * Handles one queued deal per call and recurses from the callback, so requests run strictly
     * one after another. With three dated deals, three requests go out and then onSuccessGetDeals
     * fires once.
     */
    internal fun checkExpiration(listData: MutableList<Deal>) {
        if (expiresNotNull == null) {
            expiresNotNull = mutableListOf()
            expiresNotNull?.addAll(listData.filter { !it.expiration.isNullOrEmpty() })
        }

        if (expiresNotNull?.isEmpty() == true) {
            // Reset to null before notifying, so the next load builds a fresh queue.
            expiresNotNull = null
            listener?.onSuccessGetDeals(listData)
        } else {
            val id = expiresNotNull!![0].id!!
            disposable.add(
                apiService.verifyExpiration(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<DealResponse>() {
                        override fun onSuccess(response: DealResponse) {
                            realm.beginTransaction()
                            // Every entry in listData with the returned id is updated and upserted
                            // inside the one open transaction.
                            listData.forEach {
                                if (it.id != null && it.id == response.id) {
                                    it.expiration = response.expiration
                                    realm.copyToRealmOrUpdate(it)
                                }
                            }
                            realm.commitTransaction()

                            expiresNotNull?.removeAt(0)
                            checkExpiration(listData)
                        }

                        // A failed check still removes the head, so one bad id cannot stall the
                        // queue.
                        override fun onError(e: Throwable) {
                            expiresNotNull?.removeAt(0)
                            checkExpiration(listData)
                        }

                    })
            )
        }
    }

    /**
     * Toggles a like. With no stored user the listener is asked to require login, and a deal
     * missing from the cache causes no action.
     */
    override fun performLike(dealId: Long) {
        if (prefUtils.getUserData() == null) {
            listener?.shouldLoginBefore()
        } else {
            val deal = realm.where(Deal::class.java).equalTo("id", dealId).findFirst()

            // The server call is chosen from the current flag, and the local flag flips at once
            // without waiting for the response.
            deal?.let {
                if (deal.like) {
                    setDislikeDeal(dealId)
                } else {
                    setLikeDeal(dealId)
                }
                // deal is a managed Realm object from the query, so changing it needs a write
                // transaction.
                realm.beginTransaction()
                deal.like = !deal.like
                realm.commitTransaction()
                // Reads the already flipped value, so showLike follows a like and showDislike
                // follows a removal.
                if (deal.like) {
                    listener?.showLike(dealId)
                    listener?.showDialogDealSaved()
                } else {
                    listener?.showDislike(dealId)
                    listener?.showDialogDealRemoved()
                }
            }
        }
    }

    private fun setLikeDeal(dealId: Long) {
        prefUtils.getUserData()?.let { user ->
            user.username?.let {
                disposable.add(
                    apiService.setLikeDeal(it, dealId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<LikeDealResponse>() {
                            // Responses and errors are both ignored, so the local flag stays
                            // flipped whatever the server returns.
                            override fun onSuccess(response: LikeDealResponse) {}
                            override fun onError(e: Throwable) {}
                        })
                )
            }
        }
    }

    private fun setDislikeDeal(dealId: Long) {
        prefUtils.getUserData()?.let { user ->
            user.username?.let {
                disposable.add(
                    apiService.setDislikeDeal(it, dealId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<LikeDealResponse>() {
                            override fun onSuccess(response: LikeDealResponse) {}
                            override fun onError(e: Throwable) {}
                        })
                )
            }
        }
    }

    /**
     * A deal with a null id triggers nothing. A count above zero means available, while zero, a
     * negative count or a failed request yields the not-available message.
     */
    override fun verifyAvailability(deal: Deal) {
        deal.id?.let { id ->

            disposable.add(
                apiService.verifyAvailability(id, EntityType.DEAL.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<AvailabilityResponse>() {

                        override fun onSuccess(response: AvailabilityResponse) {
                            if(response.available > 0)
                                listener?.onDealAvailable(deal)
                            else
                                listener?.onDealUnavailable(R.string.this_deal_is_not_available)
                        }

                        override fun onError(e: Throwable) {
                            listener?.onDealUnavailable(R.string.this_deal_is_not_available)
                        }

                    })
            )
        }
    }

    override fun setCallback(listener: DealsInteractorListener) {
        this.listener = listener
    }

    override fun getDealsFromDB() {
        // Returns every cached deal in Realm's order, not the ordering built in getSimpleDeals,
        // including entries stored only through the liked fetch.
        listener?.onSuccessGetDeals(realm.where(Deal::class.java).findAll().toMutableList())
    }

    override fun getImageBg(): String {
        // Falls back to an empty string when no ImageConfig named "deals" exists or its photoUrl
        // is null.
        val config = realm.where(ImageConfig::class.java).equalTo("name", "deals").findFirst()
        config?.photoUrl?.let { return it }
        return ""
    }

    /**
     * Results that arrive later no longer reach the closed screen; sent requests still complete.
     */
    override fun onDestroy() {
        listener = null
    }
}
