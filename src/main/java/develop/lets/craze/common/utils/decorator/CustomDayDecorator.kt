/*
 * Highlights one calendar day in a MaterialCalendarView. The library calls shouldDecorate for each
 * visible day, and for the one that equals the stored day it calls decorate, which sets a
 * selection drawable and gray text.
 */
package develop.lets.craze.common.utils.decorator

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import develop.lets.craze.R

class CustomDayDecorator(private val context: Context, dayDecorator: DayDecorator) : DayViewDecorator {

    private val drawableSelection: Drawable? = ContextCompat.getDrawable(context, R.drawable.first_day_month)
    /**
     * The month is shifted down by one, so a DayDecorator month of 3 becomes month index 2 here.
     */
    private var currentDay: CalendarDay = CalendarDay.from(dayDecorator.year, dayDecorator.month - 1, dayDecorator.day)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == currentDay
    }

    override fun decorate(view: DayViewFacade) {
        // The drawable lookup may return null; in that case only the text color is applied.
        drawableSelection?.let { view.setSelectionDrawable(it) }
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textGray)))
    }
}
