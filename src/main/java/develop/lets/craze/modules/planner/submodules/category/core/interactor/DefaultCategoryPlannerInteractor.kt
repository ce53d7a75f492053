/*
 * Loads the venues for the party chosen by partyId. It finds the party's name in Realm, lowercases
 * it and requests venues of that category from the API. The reply is sorted, filtered by
 * visibility and city, turned into Venue models with their tickets, boards, users and charges,
 * saved, and sent to the listener on the main thread. Set partyId and the listener before calling
 * getDataById.
 */
package develop.lets.craze.modules.planner.submodules.category.core.interactor

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueChargeData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.BoardResponse
import develop.lets.craze.common.network.responses.TicketResponse
import develop.lets.craze.common.network.responses.UserResponse
import develop.lets.craze.common.network.responses.VenueChargeResponse
import develop.lets.craze.common.network.responses.VenueResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.text.getCoordinatesFromString
import develop.lets.craze.common.utils.venue.saveVenues

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.io.EOFException

/**
 * @par
 * Implementation of the category planner interactor
 */
class DefaultCategoryPlannerInteractor(private val prefUtils: PrefUtils,
                                       private val apiService: ApiService,
                                       private val realm: Realm) : CategoryPlannerInteractor {

    /**
     * Stays null until setListener runs, and every callback uses ?., so results that arrive
     * without a listener are dropped.
     */
    private var listener: CategoryPlannerListener? = null
    override var partyId: Long = 0
    private val disposable = CompositeDisposable()

    override fun setListener(listener: CategoryPlannerListener) {
        this.listener = listener
    }

    /**
     * When no Party matches partyId or its name is null, no request is made and the listener is
     * never called. A party named "Bars" queries the category "bars".
     */
    override fun getDataById() {
        realm.where(Party::class.java).equalTo(Party.FIELD_ID, partyId).findFirst()?.name?.let {
            getDataByName(it.lowercase()) }
    }

    /**
     * Returns the photo URL of the ImageConfig named "deals", or an empty string when that record
     * or its URL is missing.
     */
    override fun getImageBg(): String {
        return realm.where(ImageConfig::class.java)
                .equalTo("name", "deals")
                .findFirst()?.photoUrl ?: ""
    }

    private fun getDataByName(category: String) {
        // The subscription is added to the CompositeDisposable. The request runs on the io
        // scheduler and its callbacks run on the Android main thread.
        disposable.add(apiService.getVenues(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<VenueResponse>>() {
                    override fun onSuccess(response: List<VenueResponse>) {
                        val venues = ArrayList<Venue>()
                        venues.clear()
                        // Sorting comes before filtering, so the venues kept stay in ascending
                        // position order: positions 3, 1, 2 come out as 1, 2, 3.
                        response.sortedBy { it.position }
                                .forEach { item ->
                                    if (item.isShow && isCityAvailable(item.city)) {
                                        // The first two entries from getCoordinatesFromString go
                                        // straight into the Venue, so the coordinates string must
                                        // yield at least two values.
                                        val coords = getCoordinatesFromString(item.coordinates)
                                        val venue = Venue(
                                                item.id, coords[0], coords[1], item.name, item.address,
                                                item.hours, item.category, item.photoUrl, item.position,
                                                item.isLive, item.isShow, item.days,
                                                getTicketsFromResponse(item.tickets),
                                                getBoardsFromResponse(item.boards), item.sessionId,
                                                getArrayUserApps(item.userApps), item.thumbnailUrl,
                                                item.urlVideo, getChargesFromResponse(item.charges),
                                                item.terms)
                                        venues.add(venue)
                                    }
                                    saveVenues(venues)
                                }
                        listener?.onVenuesAdded(venues)
                    }

                    // An EOFException is reported as a success with an empty list. Any other
                    // failure sends R.string.error_request to the listener.
                    override fun onError(e: Throwable) {
                        if (e is EOFException) listener?.onVenuesAdded(ArrayList())
                        else listener?.onError(R.string.error_request)
                    }

                })
        )
    }

    /**
     * A null charge list maps to an empty list.
     */
    private fun getChargesFromResponse(response: List<VenueChargeResponse>?): ArrayList<VenueChargeData> {
        val list = ArrayList<VenueChargeData>()
        response?.let {
            it.forEach { item ->
                list.add(VenueChargeData(item.id, item.title, item.amount))
            }
        }
        return list
    }

    /**
     * A venue with no city passes. Otherwise its city must equal the name of the stored temporary
     * city, so "Lima" passes only when getCityTemp() returns a city named "Lima". When
     * getCityTemp() returns null, every venue that has a city is dropped.
     */
    private fun isCityAvailable(city: String?): Boolean {
        city?.let { return it == prefUtils.getCityTemp()?.name }
        return true
    }

    private fun getArrayUserApps(userApps: ArrayList<UserResponse>?): ArrayList<UserData> {
        val users = ArrayList<UserData>()
        userApps?.let {
            it.forEach { item -> users.add(getUserFromResponse(item)) }
        }
        return users
    }

    private fun getUserFromResponse(userResponse: UserResponse): UserData {
        return UserData(userResponse.birthday, userResponse.email, userResponse.firstName,
                userResponse.id, userResponse.image, userResponse.imageContentType,
                userResponse.lastName, "@${userResponse.username}", userResponse.userType,
                userResponse.isDriver, userResponse.stars)
    }

    private fun getTicketsFromResponse(response: ArrayList<TicketResponse>?): ArrayList<TicketBoardVenue> {
        val list = ArrayList<TicketBoardVenue>()
        response?.let {
            it.forEach { item ->
                val ticket = TicketBoardVenue(item.position, item.terms, item.id, item.name,
                        item.price, item.photoUrl, item.day, item.title, item.description,
                        item.condition, item.category, item.available)
                list.add(ticket)
            }
        }
        return list
    }

    /**
     * Boards map to the same TicketBoardVenue type as tickets, field for field, and a null board
     * list also gives an empty list.
     */
    private fun getBoardsFromResponse(response: ArrayList<BoardResponse>?): ArrayList<TicketBoardVenue> {
        val list = ArrayList<TicketBoardVenue>()
        response?.let {
            it.forEach { item ->
                val ticket = TicketBoardVenue(item.position, item.terms, item.id, item.name,
                        item.price, item.photoUrl, item.day, item.title, item.description,
                        item.condition, item.category, item.available)
                list.add(ticket)
            }
        }
        return list
    }

}
