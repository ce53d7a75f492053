/*
 * Loads party categories from the API, rewrites the local Realm Party table with the visible
 * categories that match the stored city, and passes the stored rows to the registered
 * PartiesActions. It also fetches info images and hands one randomly chosen image URL to a
 * callback. It turns pager page changes into tutorial-hiding events on RxBus. Both requests go
 * into one CompositeDisposable that onDestroy clears. setCallback has to be called before results
 * arrive, or they are dropped.
 */
package develop.lets.craze.modules.home.submodules.parties.core.interactor

import android.content.Context

import develop.lets.craze.common.models.Party
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.CategoriesResponse
import develop.lets.craze.common.network.responses.NewInfosResponse
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.KindOfTutorial

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.io.EOFException

class DefaultPartiesInteractor(
    private val context: Context,
    private val prefUtils: PrefUtils,
    private val apiService: ApiService,
    private val realm: Realm
) : PartiesInteractor {

    /**
     * Stays null until setCallback; every delivery uses ?. and is silently skipped while it is
     * null.
     */
    private var listener: PartiesActions? = null
    private val disposable = CompositeDisposable()
    /**
     * Previous pager page, starting at 0, compared with the new page to tell the swipe direction.
     */
    private var lastPosition = 0
    /**
     * Holds the latest info list from getInfos and is replaced whenever a request succeeds.
     */
    var newsList: List<NewInfosResponse> = emptyList()

    override fun getCategories() {
        // The request runs on the io scheduler, while onSuccess and onError, including all Realm
        // writes, run on the Android main thread.
        disposable.add(
            apiService
                .getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CategoriesResponse>>() {
                    override fun onSuccess(response: List<CategoriesResponse>) {
                        // Orders ascending by position, so positions 3, 1, 2 are written in the
                        // order 1, 2, 3.
                        val sorted = response.sortedBy { it.position }
                        val parties = arrayListOf<Party>()
                        // The whole Party table is emptied in its own transaction first, so
                        // categories missing from the response also disappear locally.
                        realm.beginTransaction()
                        realm.delete(Party::class.java)
                        realm.commitTransaction()

                        // Only shown categories that pass the city check are stored, and each one
                        // is written in its own separate transaction.
                        sorted.forEach { party ->
                            if (party.isShow && isCityAvailable(party.cities)) {
                                realm.beginTransaction()
                                realm.copyToRealmOrUpdate(
                                    Party().apply {
                                        id = party.id
                                        name = party.name
                                        url = party.photoUrl
                                        description = party.information
                                        isShow = party.isShow
                                        cities = party.cities
                                        // Always true here because only categories that passed
                                        // isCityAvailable reach this point.
                                        isCityAvailable = true
                                    }
                                )
                                realm.commitTransaction()
                            }
                        }

                        // Reads back the rows just written; both conditions hold for every row
                        // stored above.
                        parties.addAll(realm.where(Party::class.java)
                            .equalTo(Party.FIELD_IS_SHOW, true)
                            .equalTo(Party.FIELD_IS_CITY_AVAILABLE, true)
                            .findAll())
                        listener?.onSuccessGetParties(parties)
                    }

                    override fun onError(e: Throwable) {
                        // An EOFException is reported as success with an empty list, and in this
                        // path the Party table is left untouched.
                        if (e is EOFException) {
                            listener?.onSuccessGetParties(arrayListOf())
                        } else {
                            listener?.onErrorGetParties()
                        }
                    }
                })
        )
    }

    // A category without a city list is available everywhere
    private fun isCityAvailable(cities: String?): Boolean {
        // The city list is split on commas and matched exactly, so "A,B" matches city "B" but "A,
        // B" does not. When no city is stored, any non-null list gives false.
        return cities?.split(",")?.contains(prefUtils.getCityTemp()?.name) ?: true
    }


    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        disposable.clear()
    }

    override fun setCallback(listener: PartiesActions) {
        this.listener = listener
    }

    override fun updatePagerSelected(position: Int) {
        // When the page is unchanged no event is posted, but lastPosition is still written below.
        if (lastPosition > position) {
            // move to LEFT
            when (position) {
                0 -> {
                    // Moving left onto page 0, for example from 1 to 0, hides this tutorial.
                    RxBus.post(EventHideTutorial(KindOfTutorial.LEFT_SECOND_PARTY))
                }
            }
        } else if (lastPosition < position) {
            // move to RIGHT
            when (position) {
                1 -> {
                    // Any rightward move that lands on page 1, usually from 0, hides this
                    // tutorial.
                    RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_NIGHTCLUB))
                }
                2 -> {
                    // Posted for any rightward move onto page 2, including a jump straight from 0
                    // to 2.
                    RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_SECOND_PARTY))
                }
            }
        }
        lastPosition = position
    }

    /**
     * actionDone runs only when the request succeeds and a matching image exists; errors are
     * swallowed, so the caller gets no callback.
     */
    override fun getInfos(actionDone: (String) -> Unit) {
        disposable.add(apiService
            .getNewInfos()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<NewInfosResponse>>() {
                override fun onSuccess(response: List<NewInfosResponse>) {
                    newsList = response
                    determinateImage(actionDone)
                }

                override fun onError(e: Throwable) {

                }
            }))
    }

    // Picks a random visible image for the current city, falling back to images without a city
    private fun determinateImage(actionDone: (String) -> Unit) {
        if (newsList.isNotEmpty()) {
            // An item counts only when isShow is exactly true, since a null isShow is rejected.
            // When no shown item matches the stored city, shown items with a null or empty city
            // are used instead.
            val choseList = newsList.filter { it.city == prefUtils.getCityTemp()?.name && it.isShow == true }.let {
                if (it.isEmpty()) newsList.filter { item -> item.city.isNullOrEmpty() && item.isShow == true } else it
            }
            if (choseList.isNotEmpty()) {
                // Shuffling the index range and taking the first element picks one index uniformly
                // at random.
                actionDone(choseList[(choseList.indices).shuffled().first()]
                    .photoUrl)
            }
        }
    }
}
