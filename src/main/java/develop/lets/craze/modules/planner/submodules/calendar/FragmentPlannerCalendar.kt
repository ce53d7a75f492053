/*
 * Hosts a date-picking screen whose logic lives in an injected presenter and view. onCreate
 * injects both and hands the argument bundle to the presenter, and onCreateView returns the view
 * object's root.
 */
package develop.lets.craze.modules.planner.submodules.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.planner.submodules.calendar.core.presenter.CalendarPlannerPresenter
import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView

import javax.inject.Inject

class FragmentPlannerCalendar : BaseFragment() {

    @Inject
    lateinit var presenter: CalendarPlannerPresenter

    @Inject
    lateinit var calendarView: CalendarPlannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApp.injector.inject(this)
        // Without arguments the presenter is never started, so no listeners or data get set up.
        arguments?.let {
            presenter.onCreate(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            calendarView.getView()
}
