/*
 * Loads the city list and info items from ApiService on the io scheduler and delivers the results
 * on the main thread through callbacks. It also tracks pager swipes to hide tutorials and clears
 * the stored city choices. Every request goes into one CompositeDisposable, so onDestroy can drop
 * all of them at once. sortedList and newsList hold the latest responses.
 */
package develop.lets.craze.modules.home.submodules.city.core.interactor

import android.content.Context

import develop.lets.craze.R
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.network.responses.NewInfosResponse
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.KindOfTutorial

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.EOFException

class DefaultCityInteractor(private val context: Context, private val prefUtils: PrefUtils,
                            private val apiService: ApiService)
    : CityInteractor {

    /**
     * The last page passed to updatePagerSelected, compared with the new page to tell which way
     * the user swiped.
     */
    private var lastPosition = 0
    private val disposable = CompositeDisposable()

    lateinit var sortedList: List<CityResponse>
    var newsList: List<NewInfosResponse> = emptyList()

    init {
        sortedList = ArrayList()
    }

    override fun resetSelection() {
        prefUtils.setCityResponseTemp(null)
        prefUtils.setCityTemp(null)
    }

    override fun getCities(actionSuccess: (ArrayList<CityResponse>) -> Unit, actionError: (errorId: Int) -> Unit) {
        disposable.add(apiService
                .getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CityResponse>>() {

                    override fun onSuccess(t: List<CityResponse>) {
                        // Hidden cities are dropped and the rest are ordered by position; for
                        // example, positions 3, 1, 2 with the 2 hidden give 1, 3. The callback
                        // receives a separate ArrayList, so changing it leaves sortedList alone.
                        sortedList = t.filter { s -> s.isShow }.sortedBy { it.position }
                        val list = ArrayList<CityResponse>()
                        list.addAll(sortedList)
                        actionSuccess.invoke(list)
                    }

                    override fun onError(e: Throwable) {
                        // An empty response body is treated as an empty city list
                        if (e is EOFException) {
                            actionSuccess.invoke(ArrayList())
                        } else {
                            // Callers receive a string resource id rather than the throwable.
                            actionError.invoke(R.string.error_request)
                        }
                    }
                })
        )
    }

    override fun getInfos(actionDone: (url: String) -> Unit) {
        disposable.add(apiService
                .getNewInfos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<NewInfosResponse>>() {
                    override fun onSuccess(t: List<NewInfosResponse>) {
                        newsList = t
                        determinateImage(actionDone)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    private fun determinateImage(actionDone: (url: String) -> Unit) {
        if (newsList.isNotEmpty()) {
            // Only shown items whose city is null or empty qualify. If none qualify, actionDone is
            // never called.
            val list = newsList.filter { (it.city.isNullOrEmpty()) && it.isShow }
            if (list.isNotEmpty()) {
                // Shuffling the indices and taking the first picks a uniformly random item; with 3
                // candidates, any of 0, 1 or 2 can come out.
                val index = (list.indices).shuffled().first()
                actionDone.invoke(list[index].photoUrl)
            }
        }
    }

    override fun updatePagerSelected(position: Int) {
        // Moving back onto page 0 hides the left-swipe tutorial, and moving forward onto page 1
        // hides the right-swipe one. For example, 1→0 posts LEFT_SECOND_CITY, 0→1 posts
        // RIGHT_FIRST_CITY, while 2→1 or reselecting the same page posts nothing.
        if (lastPosition > position) {
            if (position == 0) RxBus.post(EventHideTutorial(KindOfTutorial.LEFT_SECOND_CITY))
        } else if (lastPosition < position) {
            if (position == 1) RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_CITY))
        }
        lastPosition = position
    }

    override fun getTitleByPosition(position: Int): String {
        // The position is not used, so every page gets the same string resource.
        return context.getString(R.string.app)
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        // clear, unlike dispose, leaves the container usable, so requests started afterwards on
        // this interactor are still tracked.
        disposable.clear()
    }
}
