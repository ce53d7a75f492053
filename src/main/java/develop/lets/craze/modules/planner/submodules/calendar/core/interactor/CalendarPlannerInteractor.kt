/*
 * Contract for loading a month's taken days with a completion callback, handing them out, checking
 * a selection against them, formatting dates and reading a background image.
 */
package develop.lets.craze.modules.planner.submodules.calendar.core.interactor

import com.prolificinteractive.materialcalendarview.CalendarDay

import develop.lets.craze.common.utils.decorator.DayDecorator

interface CalendarPlannerInteractor {
    fun isAvailableDate(days: MutableList<CalendarDay>): Boolean
    fun getDaysToDisable(action : (ArrayList<DayDecorator>) -> Unit)
    fun getDateStringFromCalendarDay(day: CalendarDay): String
    fun getTakenDays(year: Int, month: Int, actionDone: () -> Unit)
    fun getImageBg(): String
}
