/*
 * Backs the turns picker. It reads planner data from fragment arguments and asks the server
 * whether a full-day turn is offered. It then loads the date's available turns and passes a
 * fixed-order list to a callback. The date, venue terms, charges and selected turn are stored as
 * mutable state and later combined into a ticket, so setArg must run before getData and getTicket.
 * Requests run on the io scheduler, results arrive on the main thread, and all subscriptions go
 * into one CompositeDisposable.
 */
package develop.lets.craze.modules.calendar.submodules.turns.core.interactor

import android.content.Context
import android.os.Bundle
import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.TurnData
import develop.lets.craze.common.models.VenueChargeData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.FullDayAvailabilityResponse
import develop.lets.craze.common.network.responses.TurnsResponse
import develop.lets.craze.common.utils.enums.TurnValues
import develop.lets.craze.common.utils.text.getDateCompleteFromStringShort
import develop.lets.craze.common.utils.text.getStringDateHuman
import develop.lets.craze.common.utils.text.getStringDateServer
import develop.lets.craze.common.utils.venue.getVenueTemp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.Locale

class DefaultTurnsInteractor(
    private val apiService: ApiService,
    private val context: Context,
    private val realm: Realm
): TurnsInteractor {

    private val disposable = CompositeDisposable()
    /**
     * The same instance is cleared on each successful load and handed to the callback.
     */
    private val turns = ArrayList<TurnData>()
    private var turnSelected: TurnData? = null
    private val chargesVenue = arrayListOf<VenueChargeData>()
    /**
     * Short date string from the planner data; it stays empty until setArg receives a bundle.
     */
    private var date = ""
    private var termsVenue = ""


    override fun setArg(arg: Bundle?) {
        arg?.let {
            // The bundle must hold a PlannerData under "data_planner"; otherwise the non-null cast
            // throws.
            val data = (it.getSerializable("data_planner") as PlannerData)
            getVenueTemp(data.venueId)?.let { v ->
                termsVenue = v.terms
                // Charges are appended to the list, so each setArg call adds the venue's charges
                // again.
                v.charges?.forEach { c ->
                    chargesVenue.add(VenueChargeData(
                        c.id, c.title, c.amount
                    ))
                }
            }
            date = data.dateStart
        }
    }

    override fun getData(action: (turns: List<TurnData>) -> Unit) {
        verifyFullDayAvailability(action)
    }

    // Checks whether the full day turn is offered before loading the turns of the date
    private fun verifyFullDayAvailability(action: (turns: List<TurnData>) -> Unit) {
        disposable.add(
            apiService.getFullDayAvailability("fullday")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<FullDayAvailabilityResponse>() {
                    override fun onSuccess(r: FullDayAvailabilityResponse) {
                        getDataService(r.available, action)
                    }
                    // If the availability check fails, the turns request is never made and an
                    // empty list is reported.
                    override fun onError(e: Throwable) {
                        action(emptyList())
                    }
                })
        )
    }

    private fun getDataService(availableFullDay: Boolean, action: (turns: List<TurnData>) -> Unit) {
        disposable.add(
            apiService.getTurnsByDate(getStringDateHuman(getDateCompleteFromStringShort(date)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<TurnsResponse>(){
                    override fun onSuccess(r: TurnsResponse) {
                        // Morning, afternoon and night always sit at indices 0, 1 and 2, all
                        // unavailable at first. Full day is added at index 3 only when offered.
                        // The index-based updates below rely on this order.
                        turns.clear()
                        turns.add(
                            TurnData(
                                TurnValues.MORNING.value,
                                context.getString(R.string.date_morning),
                                false
                            )
                        )
                        turns.add(
                            TurnData(
                                TurnValues.AFTERNOON.value,
                                context.getString(R.string.date_afternoon),
                                false
                            )
                        )
                        turns.add(
                            TurnData(
                                TurnValues.NIGHT.value,
                                context.getString(R.string.date_night),
                                false
                            )
                        )
                        if(availableFullDay) {
                            turns.add(
                                TurnData(
                                    TurnValues.FULLDAY.value,
                                    context.getString(R.string.date_full_day),
                                    false
                                )
                            )
                        }
                        // Each listed value marks its matching turn available, and other values
                        // are ignored. Example: a response listing only the morning and night
                        // values sets indices 0 and 2 and leaves 1 false.
                        r.available.forEach {
                            when(it) {
                                TurnValues.MORNING.value -> {
                                    turns[0].available = true
                                }
                                TurnValues.AFTERNOON.value -> {
                                    turns[1].available = true
                                }
                                TurnValues.NIGHT.value -> {
                                    turns[2].available = true
                                }
                            }
                            // Full day becomes available only when exactly three values are listed
                            // and the entry exists. The check sits inside the loop, so an empty
                            // list never reaches it.
                            if (r.available.size == 3 && availableFullDay) {
                                turns[3].available = true
                            }
                        }
                        action(turns)
                    }
                    override fun onError(e: Throwable) {
                        action(emptyList())
                    }
                })
        )
    }

    override fun selectTurn(turnData: TurnData) {
        turnSelected = turnData
    }

    /**
     * The !! on the selected turn throws unless selectTurn ran first. The ticket is then flagged
     * as a turn reservation and given the stored charges list.
     */
    override fun getTicket(): TicketBoardVenue {
        return TicketBoardVenue(
            null,
            termsVenue,
            0L,
            context.getString(R.string.boat_party).uppercase(Locale.getDefault()),
            "1",
            null,
            getStringDateServer(getDateCompleteFromStringShort(date)),
            turnSelected?.title!!,
            turnSelected?.date!!,
            getStringDateHuman(getDateCompleteFromStringShort(date)),
            null,
            0L
        ).also {
            it.turnReservation = true
            it.charges = chargesVenue
        }
    }

    /**
     * Takes the first ImageConfig named "deals" and falls back to an empty string when there is
     * none or its URL is null.
     */
    override fun getImageBg(): String {
        return realm
            .where(ImageConfig::class.java)
            .equalTo("name", "deals")
            .findFirst()
            ?.photoUrl ?: ""
    }

    override fun turnSelected(): Boolean {
        return turnSelected != null
    }
}
