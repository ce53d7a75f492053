/*
 * Fetches the taken days for a month from the API and stores them as DayDecorator entries in one
 * shared list. getDaysToDisable hands out that list, and isAvailableDate checks against it. The
 * completion callback runs on the main thread after both success and error. The background URL
 * comes from the first Realm ImageConfig named "deals".
 */
package develop.lets.craze.modules.planner.submodules.calendar.core.interactor

import com.prolificinteractive.materialcalendarview.CalendarDay

import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.TakenDaysResponse
import develop.lets.craze.common.utils.decorator.DayDecorator
import develop.lets.craze.common.utils.text.getCalendarCompleteFromString
import develop.lets.craze.common.utils.text.getStringDateSlash

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.Calendar

class DefaultCalendarPlannerInteractor(private val apiService: ApiService,
                                        private val realm: Realm) : CalendarPlannerInteractor {

    private val disposable = CompositeDisposable()
    /**
     * Taken days with months numbered 1 to 12. The list is replaced on each successful fetch and
     * left unchanged on error.
     */
    private val list: ArrayList<DayDecorator> = ArrayList()

    override fun getImageBg(): String {
        realm.where(ImageConfig::class.java)
                .equalTo("name", "deals")
                .findFirst()?.let {
            // A matching record with a null URL yields an empty string, and so does no record at
            // all.
            return it.photoUrl ?: ""
        } ?: return ""
    }

    override fun getDateStringFromCalendarDay(day: CalendarDay): String {
        return getStringDateSlash(day.year, day.month, day.day)
    }

    override fun getDaysToDisable(action: (ArrayList<DayDecorator>) -> Unit) {
        action(list)
    }

    override fun getTakenDays(year: Int, month: Int, actionDone: () -> Unit) {
        // The caller's month is raised by one before the request, so 0 is sent as 1.
        disposable.add(
                apiService.getTakenDates(month + 1, year)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<TakenDaysResponse>() {
                            override fun onSuccess(response: TakenDaysResponse) {
                                list.clear()

                                response.taken.forEach {
                                    val calendar = getCalendarCompleteFromString(it)
                                    val day = calendar[Calendar.DAY_OF_MONTH]
                                    // Calendar.MONTH starts at 0, so adding 1 stores months as 1
                                    // to 12, matching the +1 used in isAvailableDate.
                                    val month = calendar[Calendar.MONTH] + 1
                                    val year = calendar[Calendar.YEAR]

                                    list.add(DayDecorator(year, month, day))
                                }

                                actionDone()
                            }

                            override fun onError(e: Throwable) {
                                // Errors still call actionDone so the caller can end its loading
                                // state.
                                actionDone()
                            }
                        })
        )
    }

    override fun isAvailableDate(days: MutableList<CalendarDay>): Boolean {
        if (days.isNotEmpty()) {
            // Only the first selected day is compared. For example, a taken entry (2024, 3, 5)
            // against a start with month 2, day 5, year 2024 matches after the +1, giving false.
            return days.first().let { start ->
                list.forEach { day ->
                    if (day.month == start.month + 1
                            && day.year == start.year
                            && day.day == start.day) {
                        return false
                    }
                }
                true
            }
        }
        // An empty selection counts as available.
        return true
    }
}
