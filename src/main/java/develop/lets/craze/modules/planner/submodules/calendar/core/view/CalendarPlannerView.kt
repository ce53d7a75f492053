/*
 * Declares what a planner calendar screen must offer: a background image, a title, decorators for
 * disabled days, single or range selection, month-change and current-month access, and cancel and
 * next callbacks, where next receives the chosen days.
 */
package develop.lets.craze.modules.planner.submodules.calendar.core.view

import androidx.annotation.StringRes

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.utils.decorator.DayDecorator

interface CalendarPlannerView : CoreView {

    fun setImageBg(url: String)

    fun disableDates(daysDecorators: ArrayList<DayDecorator>)

    fun setTextTitle(@StringRes resId: Int)

    fun selectRange(active: Boolean)

    fun setCalendarListener(listener: OnMonthChangedListener)

    fun getCurrentDate(): CalendarDay

    fun clearSelection()

    fun setOnCancelClicked(action: () -> (Unit))

    /**
     * The action receives the selected calendar days; the default view passes them sorted by date
     * and only when at least one is selected.
     */
    fun setOnNextClicked(action: (List<CalendarDay>) -> (Unit))

    fun setHideClear(hide: Boolean)
}
