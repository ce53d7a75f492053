/*
 * Loads the venue's happenings, or rooms for hotels, and reports them to a listener. setArguments
 * must supply the venue and pager position before getHappenings. The request runs on the IO
 * scheduler and calls this object's onSuccess or onError on the main thread. The converted list is
 * kept for getVenue. Realm gives the background image and preferences give the login state.
 * onDestroy clears the pending requests.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.interactor

import android.os.Bundle

import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.DetailVenueResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.CategoryType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.io.EOFException

/**
 * This is passed as the sort parameter of both endpoints.
 */
private const val VALUE_SORT_REQUEST = "id,desc"

class DefaultHappeningInteractor(
    private val prefUtils: PrefUtils, private val apiService: ApiService, private val realm: Realm
) : DisposableSingleObserver<List<DetailVenueResponse>>(), HappeningInteractor {

    /**
     * It stays 0 until arguments arrive; a bundle without the key sets it to -1.
     */
    private var pagerCategoryPos: Int = 0

    override val categoryPosition: Int
        get() = pagerCategoryPos

    private var listener: HappeningInteractorListener? = null
    private val disposable: CompositeDisposable = CompositeDisposable()
    private var venue: Venue? = null
    private var list: ArrayList<VenueDetail> = arrayListOf()

    override fun setArguments(arg: Bundle?) {
        arg?.let {
            pagerCategoryPos = it.getInt("category_pager_position_extra", -1)
            // The bundle must contain a Venue under "venue_extra"; otherwise the non-null cast
            // throws.
            venue = it.getSerializable("venue_extra") as Venue
        }
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        disposable.clear()
    }

    override fun setListener(listener: HappeningInteractorListener) {
        this.listener = listener
    }

    override fun getHappenings() {
        venue?.let {
            // A hotels category queries rooms; every other category queries happenings. Both feed
            // the same handlers.
            if (it.category == CategoryType.HOTELS.value) {
                disposable.add(
                    apiService.getRooms(it.id, VALUE_SORT_REQUEST).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSuccess, this::onError)
                )
            } else {
                disposable.add(
                    apiService.getHappenings(it.id, VALUE_SORT_REQUEST).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSuccess, this::onError)
                )
            }

        }
        // This fires at once, before any response and even without a venue. firstPosition is true
        // only at position 0, so -1 gives false.
        listener?.onHappeningTutorial(true, categoryPosition == 0)
    }

    override fun getImageBg(): String {
        // The background comes from the stored ImageConfig named "deals", or an empty string if
        // there is none.
        val collection = realm.where(ImageConfig::class.java).equalTo("name", "deals").findFirst()
        return collection?.photoUrl ?: ""
    }

    override fun getVenue(position: Int): VenueDetail? {
        // It returns null only before any load or after an empty result. On a non-empty list, an
        // out-of-range position throws.
        return if (list.isNotEmpty()) list[position]
        else null
    }

    override fun onSuccess(response: List<DetailVenueResponse>) {
        // The response is reversed and then stably sorted by day, so same-day entries end up in
        // reverse response order. For example, [A day1, B day2, C day1] becomes [C, B, A] and then
        // [C, A, B].
        venue?.let { venue ->
            list = response.asReversed()
                .sortedWith(compareBy(DetailVenueResponse::day))
                .mapTo(arrayListOf()) {
                    // Each detail takes its category from its own response venue but is linked to
                    // the screen's venue.
                    VenueDetail(
                        it.id,
                        it.day,
                        it.name,
                        it.photoUrl,
                        it.info,
                        it.venue.category,
                        venue
                    )
                }

            listener?.onSuccessGetHappenings(list)
        }
    }

    override fun onError(e: Throwable) {
        // An EOFException is reported as an empty successful list; any other error goes to
        // onErrorGetHappenings.
        if (e is EOFException) {
            listener?.onSuccessGetHappenings(arrayListOf())
        } else listener?.onErrorGetHappenings()
    }

    /**
     * The user counts as logged in whenever stored user data exists.
     */
    override fun isLogged(): Boolean = prefUtils.getUserData() != null
}
