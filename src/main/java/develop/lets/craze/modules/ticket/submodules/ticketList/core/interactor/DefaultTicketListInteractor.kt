/*
 * Holds the ticket list screen's data and availability checks. setArguments reads the venue and
 * whether tickets or boards are listed, getList keeps that venue's items for the venue's day, and
 * verifyAvailability asks the API about one item, reporting through the listener on the main
 * thread. setArguments must run before the other two, since both read the list type it sets, and
 * setListener before results arrive. Pending requests sit in one CompositeDisposable until
 * onDestroy.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor

import android.content.Context
import android.os.Bundle
import develop.lets.craze.R
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.AvailabilityResponse
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.common.utils.enums.TypeListVenue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class DefaultTicketListInteractor(
    private val context: Context,
    private val realm: Realm,
    private val apiService: ApiService,
) : TicketListInteractor {

    /**
     * Stays null until setListener, and callbacks arriving before then are dropped.
     */
    private var listener: TicketListListener? = null

    override var venueDetail: VenueDetail? = null
        private set

    private var typeListVenue: TypeListVenue? = null

    /**
     * Defaults to TICKET until a bundle is read, and its value is sent with each availability
     * request.
     */
    override var entityType: EntityType = EntityType.TICKET
        private set

    /**
     * Collects every availability request so onDestroy can drop them together.
     */
    private val disposable = CompositeDisposable()

    /**
     * A null bundle changes nothing, so the list type stays null and getList returns an empty
     * list.
     */
    override fun setArguments(intent: Bundle?) {
        intent?.let {
            // The cast requires the bundle to carry a VenueDetail under this key.
            venueDetail = it.getSerializable("venue_detail_extra") as VenueDetail
            // Only the tickets value selects tickets, and any other value, including a missing
            // one, selects boards. The entity type is set alongside to match.
            typeListVenue = if (it.getSerializable("venue_type_list_venue") == TypeListVenue.TYPE_TICKETS.value) {
                entityType = EntityType.TICKET
                TypeListVenue.TYPE_TICKETS
            } else {
                entityType = EntityType.BOARD
                TypeListVenue.TYPE_BOARDS
            }
        }
    }

    /**
     * A missing venue or a null tickets or boards collection yields an empty list.
     */
    override fun getList(): List<TicketBoardVenue> {
        val listResult = ArrayList<TicketBoardVenue>()
        typeListVenue?.let { t ->
            when (t) {
                TypeListVenue.TYPE_TICKETS -> {
                    venueDetail?.let { venue ->
                        venue.venue.tickets?.let { t ->
                            val listFilter = t.filter {
                                it.day == venue.day
                            }
                            listResult.addAll(listFilter)
                        }
                    }
                }
                TypeListVenue.TYPE_BOARDS -> {
                    venueDetail?.let { venue ->
                        venue.venue.boards?.let { t ->
                            val listFilter = t.filter {
                                it.day == venue.day
                            }
                            listResult.addAll(listFilter)
                        }
                    }
                }
                else -> {}
            }
        }
        // Gives descending position while keeping equal positions in their original order, because
        // the sort is stable. Example: A(1), B(2), C(1) reverses to C, B, A, sorts to C, A, B, and
        // reverses to B, A, C.
        return listResult.asReversed().sortedBy { it.position }.asReversed()
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread.
     */
    override fun verifyAvailability(ticketBoardVenue: TicketBoardVenue) {

        disposable.add(
            apiService.verifyAvailability(ticketBoardVenue.id, entityType.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<AvailabilityResponse>() {
                    override fun onSuccess(response: AvailabilityResponse) {
                        // Any positive count means available, while zero or less means
                        // unavailable.
                        if (response.available > 0) {
                            listener?.onTicketBoardAvailable(ticketBoardVenue)
                        } else {
                            // Any list type other than tickets, including an unset one, uses the
                            // table message.
                            when (typeListVenue) {
                                TypeListVenue.TYPE_TICKETS -> {
                                    listener?.onTicketBoardUnavailable(R.string.this_ticket_is_not_available)
                                }
                                else -> {
                                    listener?.onTicketBoardUnavailable(R.string.this_table_is_not_available)
                                }
                            }
                        }
                    }

                    // A failed request is reported exactly like an unavailable item, so the
                    // listener receives the same message.
                    override fun onError(e: Throwable) {
                        when (typeListVenue) {
                            TypeListVenue.TYPE_TICKETS -> {
                                listener?.onTicketBoardUnavailable(R.string.this_ticket_is_not_available)
                            }
                            else -> {
                                listener?.onTicketBoardUnavailable(R.string.this_table_is_not_available)
                            }
                        }
                    }
                })
        )
    }

    override fun setListener(listener: TicketListListener) {
        this.listener = listener
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        disposable.clear()
    }
}
