/*
 * Feeds the party placeholder screen from a stored Realm party and the venue API. getParty records
 * the id and pushes the party's image, title, description and flags to the listener.
 * registerTopShown and getDataByName later look up the same party by that recorded id, so
 * setListener and getParty must come first. getDataByName fetches venues on an IO thread, then
 * filters and converts them on the main thread and reports through the passed callbacks. onDestroy
 * cancels any pending request.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor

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
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.KindOfTutorial
import develop.lets.craze.common.utils.text.getCoordinatesFromString

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.kotlin.where

import java.io.EOFException
import java.util.ArrayList
import java.util.Locale

class DefaultPartiesPlaceHolderInteractor(
    private val prefUtils: PrefUtils,
    private val apiService: ApiService,
    private val realm: Realm,
    internal val context: Context
) : PartiesPlaceHolderInteractor {

    /**
     * Stays null until setListener is called, and every listener call is null-safe, so earlier
     * results are silently dropped.
     */
    private var listener: PartiesPlaceHolderListener? = null
    /**
     * Written only by getParty. Until then, later lookups query id 0.
     */
    private var partyId: Long = 0L
    /**
     * A value of 1 marks this as the second party, which drives onSecondParty and the second-party
     * tutorial event.
     */
    private var position: Int = 0
    private val disposable = CompositeDisposable()

    override fun getPartyId(): Long = partyId

    override fun getPosition(): Int = position

    override fun setPositionParty(position: Int) {
        this.position = position
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        // clear() disposes the pending subscriptions but leaves the container usable, unlike
        // dispose(), which would reject any later additions.
        disposable.clear()
    }

    override fun setListener(listener: PartiesPlaceHolderListener){
        this.listener = listener
    }

    override fun getParty(partyId: Long) {
        this.partyId = partyId
        // If no stored party has this id, none of the image, title, description or nightclub
        // callbacks fire, but onSecondParty below still does.
        realm.where<Party>().equalTo(Party.FIELD_ID, partyId).findFirst()?.let { party ->
            party.url?.let { listener?.onImage(it) }
            party.name?.let { listener?.onTitle(it) }
            party.description?.let { listener?.onDescription(it) }
            // equals on a nullable String returns false for a null name, so a party without a name
            // never counts as the nightclub category.
            listener?.onNightClub(party.name.equals(CategoryType.NIGHTCLUBS.value))
        }
        // Runs whether or not the party was found. For example, position 1 sends true and position
        // 0 or 2 sends false.
        listener?.onSecondParty(position == 1)
    }

    override fun registerTopShown() {
        // Posts a hide event for the nightclub tutorial only when the stored party's name equals
        // the nightclub category value. A missing party posts nothing here.
        realm.where<Party>().equalTo(Party.FIELD_ID, partyId).findFirst()?.let {
            if(it.name.equals(CategoryType.NIGHTCLUBS.value))            RxBus.post(
                EventHideTutorial(
                    KindOfTutorial.TOP_NIGHT_CLUB
                )
            )
        }
        // Independent of the party lookup: position 1 always posts the second-party tutorial hide
        // event.
        if(position == 1)   RxBus.post(EventHideTutorial(KindOfTutorial.TOP_SECOND_PARTY))
    }

    override fun getDataByName(action: (showError: Boolean, title: String) -> Unit, actionError: (error: Int) -> Unit) {
        // If the party is missing or has no name, no request is made and neither callback is ever
        // called.
        realm.where<Party>().equalTo(Party.FIELD_ID, partyId).findFirst()?.name?.let { name ->
            disposable.add(
                apiService.getVenues(name.lowercase(Locale.getDefault()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<VenueResponse>>() {
                        override fun onSuccess(response: List<VenueResponse>) {
                            val venues = arrayListOf<Venue>()
                            venues.clear()
                            // Venues are ordered by ascending position and kept only when they are
                            // marked shown and their city passes isCityAvailable. For example,
                            // positions 3, 1, 2 come out as 1, 2, 3 minus the filtered ones.
                            response.sortedBy { it.position }.forEach {
                                if (it.isShow && isCityAvailable(it.city)) {
                                    val coordinatesData = getCoordinatesFromString(it.coordinates)
                                    venues.add(
                                        Venue(
                                            it.id,
                                            coordinatesData[0],
                                            coordinatesData[1],
                                            it.name,
                                            it.address,
                                            it.hours,
                                            it.category,
                                            it.photoUrl,
                                            it.position,
                                            it.isLive,
                                            it.isShow,
                                            it.days,
                                            getTicketsFromResponse(it.tickets),
                                            getBoardsFromResponse(it.boards),
                                            it.sessionId,
                                            getArrayUserApps(it.userApps),
                                            it.thumbnailUrl,
                                            it.urlVideo,
                                            getChargesFromResponse(it.charges),
                                            it.terms
                                        )
                                    )
                                }
                            }
                            // The first argument is true when no venue survived the filters, and
                            // the title is the error text built from the lowercased party name.
                            action(
                                venues.isEmpty(),
                                context.getString(R.string.no_categories_error, name.lowercase())
                            )
                        }

                        override fun onError(e: Throwable) {
                            // An empty response body means there are no venues for this party
                            if (e is EOFException) {
                                action(
                                    true,
                                    context.getString(R.string.no_categories_error, name.lowercase())
                                )
                            } else actionError(R.string.error_request)
                        }
                    })
            )
        }
    }

    /**
     * A null response yields an empty list. Each charge keeps only its id, title and amount.
     */
    internal fun getChargesFromResponse(response: List<VenueChargeResponse>?): ArrayList<VenueChargeData> {
        val charges = arrayListOf<VenueChargeData>()
        response?.let {
            for(charge in it){
                charges.add(VenueChargeData(charge.id, charge.title, charge.amount))
            }
        }
        return charges
    }

    /**
     * A venue with no city always passes. Otherwise its city must equal the stored temporary
     * city's name. For example, "Lima" passes only if that name is "Lima", and fails when no
     * temporary city is stored.
     */
    internal fun isCityAvailable(city: String?): Boolean = city?.let { it == prefUtils.getCityTemp()?.name } ?: true

    /**
     * A null list yields an empty list. Each entry is converted by getUserFromResponse, keeping
     * the order.
     */
    internal fun getArrayUserApps(userApps: List<UserResponse>?): List<UserData>{
        val users = arrayListOf<UserData>()
        userApps?.let {
            for(userApp in it){
                users.add(getUserFromResponse(userApp))
            }
        }
        return users
    }

    /**
     * Tickets are copied field by field into TicketBoardVenue in the same argument order used for
     * boards below. A null list yields an empty list.
     */
    internal fun getTicketsFromResponse(response: List<TicketResponse>?): List<TicketBoardVenue>{
        val tickets = arrayListOf<TicketBoardVenue>()
        response?.let {
            for(ticket in it){
                tickets.add(
                    TicketBoardVenue(
                        ticket.position,
                        ticket.terms,
                        ticket.id,
                        ticket.name,
                        ticket.price,
                        ticket.photoUrl,
                        ticket.day,
                        ticket.title,
                        ticket.description,
                        ticket.condition,
                        ticket.category,
                        ticket.available
                    )
                )
            }
        }
        return tickets
    }

    /**
     * Boards share the TicketBoardVenue type with tickets, so both can be handled alike once they
     * are stored on a Venue.
     */
    internal fun getBoardsFromResponse(response: List<BoardResponse>?): List<TicketBoardVenue>{
        val boards = arrayListOf<TicketBoardVenue>()
        response?.let {
            for(board in it){
                boards.add(
                    TicketBoardVenue(
                        board.position,
                        board.terms,
                        board.id,
                        board.name,
                        board.price,
                        board.photoUrl,
                        board.day,
                        board.title,
                        board.description,
                        board.condition,
                        board.category,
                        board.available
                    )
                )
            }
        }
        return boards
    }

    private fun getUserFromResponse(userResponse: UserResponse): UserData =
        UserData(
            userResponse.birthday,
            userResponse.email,
            userResponse.firstName,
            userResponse.id,
            userResponse.image,
            userResponse.imageContentType,
            userResponse.lastName,
            "@${userResponse.username}",
            userResponse.userType,
            userResponse.isDriver,
            userResponse.stars
        )
}
