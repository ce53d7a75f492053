/*
 * Entry point the fragment calls once with its argument bundle to start the screen.
 */
package develop.lets.craze.modules.planner.submodules.calendar.core.presenter

import android.os.Bundle

interface CalendarPlannerPresenter {

    fun onCreate(arguments: Bundle)
}
