/*
 * Configures the calendar screen from the PlannerData in the arguments, in one of two modes chosen
 * by requestTaken. When requestTaken is set, it fetches the taken days for the shown month and
 * again after each month change. It then disables those days in the view and opens the selector
 * only if the selection start is free. Otherwise, Next opens the form directly.
 */
package develop.lets.craze.modules.planner.submodules.calendar.core.presenter

import android.os.Bundle

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import develop.lets.craze.R
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.modules.planner.submodules.calendar.core.interactor.CalendarPlannerInteractor
import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView
import develop.lets.craze.modules.planner.submodules.calendar.wireframe.CalendarPlannerWireframe

class DefaultCalendarPlannerPresenter(private val view: CalendarPlannerView,
                                      private val interactor: CalendarPlannerInteractor,
                                      private val wireframe: CalendarPlannerWireframe)
    : CalendarPlannerPresenter, OnMonthChangedListener {

    override fun onCreate(arguments: Bundle) {

        // The cast throws if "data_planner" is missing or is not PlannerData, so callers must
        // supply it.
        val data = arguments.getSerializable("data_planner") as PlannerData
        // Falls back to a default title resource when none is passed.
        val title = arguments.getInt("title_calendar", R.string.when_would_this_be)

        view.setImageBg(interactor.getImageBg())

        view.setOnCancelClicked {
            wireframe.close()
        }
        view.selectRange(data.selectRange)
        view.setTextTitle(title)
        view.setHideClear(data.requestTaken)

        if (data.requestTaken) {
            view.setCalendarListener(this)

            view.setOnNextClicked {
                if (interactor.isAvailableDate(it.toMutableList())) {
                    // first and last give the ends of the selected range; they are equal for a
                    // single day.
                    data.dateStart = interactor.getDateStringFromCalendarDay(it.first())
                    data.dateEnd = interactor.getDateStringFromCalendarDay(it.last())
                    wireframe.openSelector(data.venueId, data.partyId, data.dateStart, data.dateEnd)
                } else {
                    // A selection that starts on a taken day is cleared instead of proceeding.
                    view.clearSelection()
                }
            }

            // The first fetch runs only if the view reports a current date.
            view.getCurrentDate()?.let {
                // initRequest and finishRequest bracket each fetch, including fetches that fail.
                wireframe.initRequest()
                interactor.getTakenDays(it.year, it.month) {
                    wireframe.finishRequest()
                    // Disabling happens inside the completion so the view receives the list this
                    // fetch just filled.
                    interactor.getDaysToDisable { view.disableDates(it) }
                }
            }

        } else {

            view.setOnNextClicked {
                data.dateStart = interactor.getDateStringFromCalendarDay(it.first())
                data.dateEnd = interactor.getDateStringFromCalendarDay(it.last())
                wireframe.openForm(data.partyId, data.venues, data.dateStart, data.dateEnd)
            }
        }
    }

    override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay?) {
        // Each month change triggers a new fetch for that month; a null date skips it.
        date?.let {
            wireframe.initRequest()
            interactor.getTakenDays(it.year, it.month) {
                wireframe.finishRequest()
                interactor.getDaysToDisable { view.disableDates(it) }
            }
        }
    }
}
