/*
 * Supplies the planner screen's data from Realm, preferences and the network, and reports both
 * network fetches through one listener. getCategories replaces the stored Party rows with shown,
 * city-matching categories and reads them back filtered. getCities loads visible cities once and
 * then serves them from memory. Fetches run on the io scheduler and call back on the main thread,
 * so the Realm writes run there. Results arrive only after setListener has been called, and
 * onDestroy drops pending requests.
 */
package develop.lets.craze.modules.planner.core.interactor

import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.CategoriesResponse
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.CategoryType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.EOFException

class DefaultPlannerInteractor constructor(
    private val prefUtils: PrefUtils,
    private val apiService: ApiService,
    private val realm: Realm
) : PlannerInteractor {

    private var listener: PlannerInteractorListener? = null
    /**
     * Holds every pending request so that onDestroy can drop them together.
     */
    private val disposable = CompositeDisposable()
    var sortedList: List<CityResponse> = ArrayList()
    /**
     * Cache of visible cities; once it is filled, getCities no longer calls the network.
     */
    private val arrayCities = ArrayList<CityResponse>()

    override fun setListener(listener: PlannerInteractorListener) {
        this.listener = listener
    }

    /**
     * Returns false only for the bars and boat-party categories. An unknown id gives a null party
     * and therefore true. For example, a stored Party whose name equals CategoryType.BARS.value
     * gives false.
     */
    override fun showCategories(idParty: Long): Boolean {
        val party = realm.where(Party::class.java)
            .equalTo(Party.FIELD_ID, idParty)
            .findFirst()
        return when (party?.name) {
            CategoryType.BARS.value -> false
            CategoryType.BOATS_PARTIES.value -> false
            else -> true
        }
    }

    override fun getCategories() {
        disposable.add(
            apiService.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CategoriesResponse>>() {

                    override fun onSuccess(response: List<CategoriesResponse>) {
                        val sortedList = response.sortedBy { it.position }
                        val parties = ArrayList<Party>()

                        // Clearing the whole table first keeps categories that the server no
                        // longer sends, or that stop matching the city, from lingering.
                        realm.beginTransaction()
                        realm.delete(Party::class.java)
                        realm.commitTransaction()

                        // Each kept item is written in its own transaction, and
                        // copyToRealmOrUpdate replaces any row with the same primary key.
                        sortedList.forEach { item ->
                            if (item.isShow && isCityAvailable(item.cities)) {
                                val party = Party().apply {
                                    id = item.id
                                    name = item.name
                                    url = item.photoUrl
                                    description = item.information
                                    isShow = item.isShow
                                    cities = item.cities
                                    isCityAvailable = true
                                }

                                realm.apply {
                                    beginTransaction()
                                    copyToRealmOrUpdate(party)
                                    commitTransaction()
                                }
                            }
                        }

                        // Reads the rows back and drops the names in excludeField, promoters and
                        // bars, even though those rows were stored above.
                        parties.addAll(
                            realm.where(Party::class.java)
                                .notEqualTo(Party.FIELD_NAME, excludeField[0])
                                .notEqualTo(Party.FIELD_NAME, excludeField[1])
                                .equalTo(Party.FIELD_IS_SHOW, true)
                                .equalTo(Party.FIELD_IS_CITY_AVAILABLE, true)
                                .findAll()
                        )

                        listener?.onSuccessGetParties(parties)
                    }

                    // An EOFException is reported as success with no categories. Any other failure
                    // goes to onErrorGetParties.
                    override fun onError(e: Throwable) {
                        if (e is EOFException) {
                            listener?.onSuccessGetParties(arrayListOf())
                        } else {
                            listener?.onErrorGetParties()
                        }
                    }

                })
        )
    }

    /**
     * A null list means the category applies everywhere. Otherwise the comma-separated names must
     * contain the saved city's name exactly, with no trimming. For example, "A,B" with saved city
     * "B" gives true, but "A, B" gives false. With no saved city the name is null and never
     * matches.
     */
    private fun isCityAvailable(cities: String?): Boolean {
        return if (cities != null) {
            val cityTemp = prefUtils.getCityTemp()
            val list = cities.split(",")
            list.contains(cityTemp?.name)
        } else {
            true
        }
    }

    /**
     * Returns the photo URL of the ImageConfig named "deals", or an empty string when no such row
     * is stored.
     */
    override fun getImageBg(): String {
        val result = realm.where(ImageConfig::class.java)
            .equalTo("name", "deals")
            .findFirst()

        return result?.photoUrl ?: ""
    }

    override fun isCitySelected(): Boolean = prefUtils.getCityTemp() != null

    override fun saveCityTemp(cityResponse: CityResponse) {
        prefUtils.setCityResponseTemp(cityResponse)
    }

    override fun getCities() {
        // On the cached path only each city's selected flag is refreshed from the saved city. With
        // no saved city, the flags keep their previous values.
        if (arrayCities.isNotEmpty()) {
            arrayCities.forEach {
                val city = prefUtils.getCityTemp()
                if (city != null) it.selected = city.id == it.id
            }
            listener?.onSuccessGetCities(arrayCities)
        } else {
            disposable.add(
                apiService.getCities()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<CityResponse>>() {
                        override fun onSuccess(response: List<CityResponse>) {
                            // Hidden cities are dropped before sorting by position, and the result
                            // is kept in sortedList as well as copied into the cache.
                            sortedList = response.filter { it.isShow }.sortedBy { it.position }

                            with(arrayCities) {
                                clear()
                                addAll(sortedList)
                                forEach {
                                    val city = prefUtils.getCityTemp()
                                    if (city != null) it.selected = city.id == it.id
                                }
                            }

                            listener?.onSuccessGetCities(arrayCities)
                        }

                        // EOFException is handled as in getCategories, here giving an empty city
                        // list. A failed load leaves the cache empty, so the next call tries the
                        // network again.
                        override fun onError(e: Throwable) {
                            if (e is EOFException) {
                                listener?.onSuccessGetCities(arrayListOf())
                            } else {
                                listener?.onErrorGetParties()
                            }
                        }
                    })
            )
        }
    }

    /**
     * Requests still running are dropped, so their results no longer reach the closed screen.
     */
    override fun onDestroy() {
        disposable.clear()
    }
}
