/*
 * Inflates the planner calendar layout into a FrameLayout and wires its MaterialCalendarView to
 * accept only days from today up to one year ahead. The view registers itself as the calendar's
 * date listener, so each selection or deselection toggles the clear label, unless clearing was
 * hidden beforehand. Cancel and next clicks are forwarded to callbacks that the caller installs.
 * Next hands over the selected days in date order. getView returns the instance itself so that a
 * fragment can use it directly as its content.
 */
package develop.lets.craze.modules.planner.submodules.calendar.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import develop.lets.craze.R
import develop.lets.craze.common.utils.decorator.CustomDayDecorator
import develop.lets.craze.common.utils.decorator.DayDecorator
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar

import java.util.Calendar

class DefaultCalendarPlannerView(fragment: FragmentPlannerCalendar) : FrameLayout(fragment.requireContext()),
    CalendarPlannerView, OnDateSelectedListener {

    private val calendar: MaterialCalendarView
    private var imageBg: ImageView
    private var txtClear: TextView
    private val txtCancel: TextView
    private val txtNext: TextView
    private val txtTitleMsg: TextView
    /**
     * Read only in onDateSelected, so setting it true does not hide a clear label that is already
     * visible.
     */
    private var hideClear: Boolean = false

    init {
        inflate(context, R.layout.fragment_home_planner_calendar, this)
        calendar = findViewById(R.id.calendar)
        imageBg = findViewById(R.id.imageBg)
        txtClear = findViewById(R.id.txtClear)
        txtCancel = findViewById(R.id.txtCancel)
        txtNext = findViewById(R.id.txtNext)
        txtTitleMsg = findViewById(R.id.txtTitleMsg)
        // Registering this instance is what drives the clear label through onDateSelected.
        calendar.setOnDateChangedListener(this)
        // The maximum is the same day one calendar year ahead; for example, a selection made on 10
        // March can go up to 10 March of the next year, and the minimum of today blocks past days.
        val max = CalendarDay.from(Calendar.getInstance().apply { add(Calendar.YEAR, 1) })
        calendar.state().edit()
            .setMinimumDate(CalendarDay.today())
            .setMaximumDate(max)
            .commit()
        txtClear.setOnClickListener { clearSelection() }
    }

    override fun setOnCancelClicked(action: () -> (Unit)) {
        txtCancel.setOnClickListener { action() }
    }

    override fun setOnNextClicked(action: (List<CalendarDay>) -> Unit) {
        txtNext.setOnClickListener {
            // material-calendarview 1.4.3 lists a range in the order its days were selected (both
            // ends first), so the days are put in date order for first() and last().
            val dates = calendar.selectedDates.sortedBy { it.date }
            // With nothing selected the click is ignored, so the action never receives an empty
            // list.
            if (dates.isNotEmpty()) action(dates)
        }
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    override fun setTextTitle(resId: Int) {
        txtTitleMsg.setText(resId)
    }

    override fun selectRange(active: Boolean) {
        if (active)
            calendar.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
        else
            calendar.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
    }

    /**
     * Removing the existing decorators first makes repeated calls replace the disabled days
     * instead of adding to them.
     */
    override fun disableDates(daysDecorators: ArrayList<DayDecorator>) {
        calendar.removeDecorators()
        daysDecorators.forEach { calendar.addDecorator(CustomDayDecorator(context, it)) }
    }

    override fun setHideClear(hide: Boolean) {
        hideClear = hide
    }

    /**
     * Any deselection hides the clear label, even if other days stay selected in range mode.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        if (selected) {
            if (!hideClear)
                txtClear.visibility = View.VISIBLE
        } else {
            txtClear.visibility = View.GONE
        }
    }

    override fun setCalendarListener(listener: OnMonthChangedListener) {
        calendar.setOnMonthChangedListener(listener)
    }

    override fun getCurrentDate(): CalendarDay {
        return calendar.currentDate
    }

    /**
     * The label is hidden directly here rather than being left to the date listener.
     */
    override fun clearSelection() {
        txtClear.visibility = View.GONE
        calendar.clearSelection()
    }

    override fun getView(): DefaultCalendarPlannerView {
        return this
    }
}
