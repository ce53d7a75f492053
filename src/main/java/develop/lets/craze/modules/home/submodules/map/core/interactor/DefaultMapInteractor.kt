/*
 * Turns stored parties and venue lookups into data for the map screen, and reports it through a
 * single MapInteractorListener. Realm's async Party query pushes each full result set to the
 * listener through onChange. getDataByName fetches venues on an IO thread, keeps only shown venues
 * in the selected city, maps their nested tickets, boards, users and charges into model objects,
 * then caches and saves them. findPartyById searches that cache, so it only finds venues from the
 * last successful request. setListener must come first: every callback goes through a nullable
 * listener and is dropped without one.
 */
package develop.lets.craze.modules.home.submodules.map.core.interactor

import develop.lets.craze.R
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
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults

import java.io.EOFException

/**
 * Acts both as the map interactor and as Realm's collection listener, so it registers itself on
 * the Party query.
 */
class DefaultMapInteractor(
        private val prefUtils: PrefUtils,
        private val apiService: ApiService,
        private val realm: Realm
) : MapInteractor, OrderedRealmCollectionChangeListener<RealmResults<Party>> {

    /**
     * Only one listener is kept; a later setListener call replaces the earlier one.
     */
    private var listener: MapInteractorListener? = null
    /**
     * Kept so unregisterChangesListener can reach the same query result the listener was added to;
     * null until registerChangesListener runs.
     */
    private var result: RealmResults<Party>? = null
    /**
     * Venues from the most recent successful request, read by findPartyById.
     */
    private val arrayVenues = ArrayList<Venue>()
    /**
     * Collects every running venue request so onDestroy can drop them together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        // clear() rather than dispose() leaves the container usable, so later getDataByName calls
        // still subscribe normally.
        disposable.clear()
    }

    override fun setListener(listener: MapInteractorListener) {
        this.listener = listener
    }

    override fun registerChangesListener() {
        // findAllAsync returns at once with an unloaded result; onChange fires once the query has
        // loaded and again after each later Party change.
        result = realm.where(Party::class.java).findAllAsync()
        result?.addChangeListener(this)
    }

    override fun unregisterChangesListener() {
        // Does nothing if registerChangesListener never ran, since result is still null.
        result?.removeAllChangeListeners()
    }

    override fun onChange(result: RealmResults<Party>, changeSet: OrderedCollectionChangeSet) {
        // Copies the whole current result on each change and ignores changeSet, so the listener
        // always gets the complete party list.
        val parties = result.toMutableList() as ArrayList<Party>
        listener?.onNewParties(parties)
    }

    override fun getDataByName(name: String) {
        // The network call runs on an IO thread and its callbacks on the main thread, so listener
        // methods can update views.
        disposable.add(this.apiService.getVenues(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<VenueResponse>>() {
                    override fun onSuccess(response: List<VenueResponse>) {
                        // On both success and error, the loading state ends before markers or an
                        // error are sent.
                        listener?.onFinishRequest()
                        // A response replaces the previous venues rather than adding to them; with
                        // overlapping requests, whichever finishes last decides the cache.
                        arrayVenues.clear()
                        for (venueResponse in response) {
                            // Hidden venues are dropped, and a venue with no city always passes
                            // the city check.
                            if (venueResponse.isShow && isCityAvailable(venueResponse.city)) {
                                // Reads indexes 0 and 1 of the parsed result, so the coordinates
                                // string must yield at least two values.
                                val coordinates = getCoordinatesFromString(venueResponse.coordinates)
                                val venue = Venue(
                                        venueResponse.id,
                                        coordinates[0],
                                        coordinates[1],
                                        venueResponse.name,
                                        venueResponse.address,
                                        venueResponse.hours,
                                        venueResponse.category,
                                        venueResponse.photoUrl,
                                        venueResponse.position,
                                        venueResponse.isLive,
                                        venueResponse.isShow,
                                        venueResponse.days,
                                        getTicketsFromResponse(venueResponse.tickets),
                                        getBoardsFromResponse(venueResponse.boards),
                                        venueResponse.sessionId,
                                        getArrayUserApps(venueResponse.userApps),
                                        venueResponse.thumbnailUrl,
                                        venueResponse.urlVideo,
                                        getChargesFromResponse(venueResponse.charges),
                                        venueResponse.terms
                                )
                                arrayVenues.add(venue)
                            }
                            saveVenues(arrayVenues)
                        }
                        // Sent even when every venue was filtered out, in which case the listener
                        // gets an empty list.
                        listener?.onMarkersAdded(arrayVenues)
                    }

                    override fun onError(e: Throwable) {
                        listener?.onFinishRequest()

                        // An EOFException is reported as an empty venue list rather than as an
                        // error, so the presenter just clears the markers.
                        if (e is EOFException) {
                            listener?.onMarkersAdded(ArrayList())
                        } else {
                            // Any other failure is shown as a generic request error string
                            // resource.
                            listener?.onError(R.string.error_request)
                        }
                    }
                })
        )
    }

    /**
     * A null charge list gives an empty list, so a Venue never receives null charges.
     */
    private fun getChargesFromResponse(responses: List<VenueChargeResponse>?): ArrayList<VenueChargeData> {
        val list = ArrayList<VenueChargeData>()
        if (responses != null) {
            for (chargeResponse in responses) {
                val data = VenueChargeData(chargeResponse.id, chargeResponse.title, chargeResponse.amount)
                list.add(data)
            }
        }
        return list
    }

    /**
     * Example: with temp city "Miami", city "Miami" passes and "Orlando" fails; if no temp city is
     * stored, the right-hand side is null and every non-null city fails.
     */
    private fun isCityAvailable(city: String?): Boolean {
        return if (city != null)
            city == prefUtils.getCityTemp()?.name
        else true
    }

    /**
     * A null user list gives an empty list; each entry is converted in order by
     * getUserFromResponse.
     */
    private fun getArrayUserApps(users: ArrayList<UserResponse>?): ArrayList<UserData> {
        val list = ArrayList<UserData>()
        if (users != null) {
            for (userResponse in users) {
                list.add(getUserFromResponse(userResponse))
            }
        }
        return list
    }

    private fun getUserFromResponse(userResponse: UserResponse): UserData {
        return UserData(
                userResponse.birthday,
                userResponse.email,
                userResponse.firstName,
                userResponse.id,
                userResponse.image,
                userResponse.imageContentType,
                userResponse.lastName,
                "@" + userResponse.username,
                userResponse.userType,
                userResponse.isDriver,
                userResponse.stars
        )
    }

    /**
     * Tickets, and boards below, map field for field into the same TicketBoardVenue type; null
     * input gives an empty list.
     */
    private fun getTicketsFromResponse(responses: ArrayList<TicketResponse>?): ArrayList<TicketBoardVenue> {
        val list = ArrayList<TicketBoardVenue>()
        if (responses != null) {
            for (ticketResponse in responses) {
                val arrayTicketVenue = TicketBoardVenue(
                        ticketResponse.position,
                        ticketResponse.terms,
                        ticketResponse.id,
                        ticketResponse.name,
                        ticketResponse.price,
                        ticketResponse.photoUrl,
                        ticketResponse.day,
                        ticketResponse.title,
                        ticketResponse.description,
                        ticketResponse.condition,
                        ticketResponse.category,
                        ticketResponse.available
                )
                list.add(arrayTicketVenue)
            }
        }
        return list
    }

    /**
     * Applies the same mapping as getTicketsFromResponse, here to board responses.
     */
    private fun getBoardsFromResponse(responses: ArrayList<BoardResponse>?): ArrayList<TicketBoardVenue> {
        val list = ArrayList<TicketBoardVenue>()
        if (responses != null) {
            for (boardResponse in responses) {
                val arrayTicketVenue = TicketBoardVenue(
                        boardResponse.position,
                        boardResponse.terms,
                        boardResponse.id,
                        boardResponse.name,
                        boardResponse.price,
                        boardResponse.photoUrl,
                        boardResponse.day,
                        boardResponse.title,
                        boardResponse.description,
                        boardResponse.condition,
                        boardResponse.category,
                        boardResponse.available
                )
                list.add(arrayTicketVenue)
            }
        }
        return list
    }

    override fun findPartyById(idVenue: Long) {
        // singleOrNull gives null both when nothing matches and when two cached venues share the
        // id; in neither case does the listener hear anything.
        val venue = arrayVenues.singleOrNull { it.id == idVenue }
        if (venue != null) {
            listener?.onVenueFound(venue)
        }
    }

    override fun isLasVegas(): Boolean {
        // An exact, case-sensitive name match; false when no temp city is stored.
        return prefUtils.getCityTemp()?.name == "Las Vegas"
    }
}
