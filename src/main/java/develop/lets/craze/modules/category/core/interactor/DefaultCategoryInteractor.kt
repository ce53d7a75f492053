/*
 * Looks up the party with the stored id in Realm and requests venues by that party's lowercased
 * name. It keeps the venues that are shown and match the chosen city, converts them to Venue
 * models, stores them and passes them to the listener. The listener and party id must be set
 * before getDataById, or the lookup uses id 0 and the results go nowhere. Requests run on the io
 * scheduler, report on the main thread and sit in one CompositeDisposable that onDestroy clears.
 * Separately, updatePagerSelected compares each new page with the last one and posts events that
 * hide swipe tutorials.
 */
package develop.lets.craze.modules.category.core.interactor

import android.content.Context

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
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.KindOfTutorial
import develop.lets.craze.common.utils.text.getCoordinatesFromString
import develop.lets.craze.common.utils.venue.saveVenues

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.io.EOFException
import java.util.Locale

class DefaultCategoryInteractor(private val prefUtils: PrefUtils,
                                private val context: Context,
                                private val apiService: ApiService,
                                private val realm: Realm) : CategoryInteractor {

    /**
     * Index of the party this screen shows; only 0 and 1 pick a tutorial set in
     * updatePagerSelected.
     */
    private var positionParty = 0
    private var listener: CategoryInteractorListener? = null
    private val disposable = CompositeDisposable()
    private var partyId: Long = 0L
    /**
     * Page reported by the previous updatePagerSelected call, used to tell a forward swipe from a
     * backward one; starts at the first page.
     */
    private var lastPosition: Int = 0

    override fun setPosition(position: Int) {
        positionParty = position
    }

    override fun setListener(listener: CategoryInteractorListener) {
        this.listener = listener
    }

    override fun setPartyId(partyId: Long) {
        this.partyId = partyId
    }

    /**
     * Nothing is requested, and the listener hears nothing, when no party has this id or its name
     * is null.
     */
    override fun getDataById() {
        val party = realm.where(Party::class.java)
            .equalTo(Party.FIELD_ID, partyId)
            .findFirst()

        party?.name?.let {
            getDataByName(it, it)
        }
    }

    private fun getDataByName(name: String, original: String) {
        // The name is lowercased with the default locale before it goes to the API.
        disposable.add(apiService.getVenues(name.lowercase(Locale.getDefault()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<VenueResponse>>() {
                override fun onSuccess(response: List<VenueResponse>) {
                    val list = ArrayList<Venue>()
                    list.clear()
                    // Venues are handled in ascending position order; the sort is stable, so equal
                    // positions keep the server's order.
                    for (response in response.sortedWith(compareBy { it.position })) {
                        // A venue is kept only if it is marked to show and its city passes
                        // isCityAvailable.
                        if (response.isShow && isCityAvailable(response.city)) {
                            val coordinates = getCoordinatesFromString(response.coordinates)
                            list.add(
                                Venue(
                                    response.id, coordinates[0],
                                    coordinates[1],
                                    response.name, response.address, response.hours, response.category,
                                    response.photoUrl, response.position, response.isLive, response.isShow,
                                    response.days, getTicketsFromResponse(response.tickets),
                                    getBoardsFromResponse(response.boards),
                                    response.sessionId, getArrayUserApps(response.userApps),
                                    response.thumbnailUrl, response.urlVideo,
                                    getChargesFromResponse(response.charges),
                                    response.terms
                                )
                            )
                        }
                        saveVenues(list)
                    }
                    // The list is delivered even when it is empty; an error text naming the party
                    // then follows, so an empty result triggers both callbacks.
                    listener?.onVenuesAdded(list)
                    if (list.isEmpty())
                        listener?.onError(context.getString(R.string.no_categories_error, name.lowercase()))
                }

                override fun onError(e: Throwable) {
                    // An EOFException is handled like an empty list: the listener gets empty
                    // venues plus the no-categories message. Any other failure gives the generic
                    // request error id.
                    if (e is EOFException) {
                        listener?.onVenuesAdded(ArrayList())
                        listener?.onError(context.getString(R.string.no_categories_error, name.lowercase()))
                    } else {
                        listener?.onError(R.string.error_request)
                    }
                }
            }))
    }

    /**
     * A venue without a city always passes; otherwise its city must equal the stored temporary
     * city's name. With no stored city the name is null, so any venue that has a city is dropped.
     * Example: city "A" passes when "A" is stored and fails when "B" is stored.
     */
    private fun isCityAvailable(city: String?): Boolean {
        return if (city != null) {
            city == prefUtils.getCityTemp()?.name
        } else true
    }

    /**
     * A null list gives an empty list, as in the other converters below.
     */
    private fun getArrayUserApps(userApps: List<UserResponse>?): List<UserData> {
        val list = ArrayList<UserData>()

        userApps?.let {
            for (userResponse in it) {
                list.add(getUserFromResponse(userResponse))
            }
        }

        return list
    }

    private fun getUserFromResponse(userResponse: UserResponse): UserData {
        // The username gets a leading @, so "x" becomes "@x"; a null username becomes "@null"
        // through the string template.
        return UserData(
            userResponse.birthday, userResponse.email, userResponse.firstName,
            userResponse.id, userResponse.image, userResponse.imageContentType,
            userResponse.lastName, "@${userResponse.username}",
            userResponse.userType, userResponse.isDriver, userResponse.stars
        )
    }

    private fun getTicketsFromResponse(response: List<TicketResponse>?): List<TicketBoardVenue> {
        val list = ArrayList<TicketBoardVenue>()

        response?.let {
            for (ticketResponse in it) {
                list.add(
                    TicketBoardVenue(
                        ticketResponse.position, ticketResponse.terms,
                        ticketResponse.id, ticketResponse.name, ticketResponse.price, ticketResponse.photoUrl, ticketResponse.day,
                        ticketResponse.title, ticketResponse.description, ticketResponse.condition, ticketResponse.category, ticketResponse.available, ticketResponse.venueId
                    )
                )
            }
        }

        return list
    }

    private fun getChargesFromResponse(response: List<VenueChargeResponse>?): ArrayList<VenueChargeData> {
        val list = ArrayList<VenueChargeData>()

        response?.let {
            for (chargeResponse in it) {
                list.add(
                    VenueChargeData(
                        chargeResponse.id, chargeResponse.title, chargeResponse.amount
                    )
                )
            }
        }

        return list
    }

    /**
     * Boards map into the same TicketBoardVenue type as tickets, with the same field order.
     */
    private fun getBoardsFromResponse(response: List<BoardResponse>?): List<TicketBoardVenue> {
        val list = ArrayList<TicketBoardVenue>()

        response?.let {
            for (boardResponse in it) {
                list.add(
                    TicketBoardVenue(
                        boardResponse.position, boardResponse.terms, boardResponse.id,
                        boardResponse.name, boardResponse.price, boardResponse.photoUrl,
                        boardResponse.day, boardResponse.title, boardResponse.description,
                        boardResponse.condition, boardResponse.category, boardResponse.available, boardResponse.venueId
                    )
                )
            }
        }

        return list
    }

    override fun getPartyPosition(): Int = positionParty

    /**
     * Only party positions 0 and 1 act; for any other party nothing is posted and lastPosition
     * stays unchanged. Going back to page 0 hides the left tutorial, and going forward to page 1
     * or 2 hides the first or second right one. Example for party 0: page 0 to 1 posts
     * RIGHT_FIRST_CATEGORY_1, 1 to 2 posts RIGHT_SECOND_CATEGORY_1, 2 to 1 posts nothing and 1 to
     * 0 posts LEFT_SECOND_CATEGORY_1.
     */
    override fun updatePagerSelected(position: Int) {
        if (positionParty == 0) {
            if (lastPosition > position) {
                when (position) {
                    0 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.LEFT_SECOND_CATEGORY_1))
                    }
                }
            } else if (lastPosition < position) {
                when (position) {
                    1 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_CATEGORY_1))
                    }
                    2 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_SECOND_CATEGORY_1))
                    }
                }
            }
            // Updated on every call for this party, including calls that post nothing, so the next
            // call compares against the page now shown.
            lastPosition = position
        }

        if (positionParty == 1) {
            if (lastPosition > position) {
                when (position) {
                    0 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.LEFT_SECOND_CATEGORY_2))
                    }
                }
            } else if (lastPosition < position) {
                when (position) {
                    1 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_CATEGORY_2))
                    }
                    2 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_SECOND_CATEGORY_2))
                    }
                }
            }
            lastPosition = position
        }
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        disposable.clear()
    }
}
