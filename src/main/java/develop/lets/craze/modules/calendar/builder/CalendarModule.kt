/*
 * Dagger module built around the calendar activity instance, which is passed to the view and
 * wireframe constructors. Every binding is CalendarScope, so one component holds a single view,
 * interactor, wireframe and presenter. As a result, the presenter gets the same view instance that
 * the activity injects.
 */
package develop.lets.craze.modules.calendar.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.calendar.core.interactor.CalendarInteractor
import develop.lets.craze.modules.calendar.core.interactor.DefaultCalendarInteractor
import develop.lets.craze.modules.calendar.core.presenter.CalendarPresenter
import develop.lets.craze.modules.calendar.core.presenter.DefaultCalendarPresenter
import develop.lets.craze.modules.calendar.core.view.CalendarView
import develop.lets.craze.modules.calendar.core.view.DefaultCalendarView
import develop.lets.craze.modules.calendar.wireframe.CalendarWireframe
import develop.lets.craze.modules.calendar.wireframe.DefaultCalendarWireframe

@Module
class CalendarModule(private val activity: CalendarActivity) {

    @Provides
    @CalendarScope
    fun provideView(): CalendarView {
        return DefaultCalendarView(activity)
    }

    @Provides
    @CalendarScope
    fun provideInteractor(prefUtils: PrefUtils): CalendarInteractor {
        return DefaultCalendarInteractor(prefUtils)
    }

    @Provides
    @CalendarScope
    fun provideWireframe(): CalendarWireframe {
        return DefaultCalendarWireframe(activity)
    }

    @Provides
    @CalendarScope
    fun providePresenter(view: CalendarView, interactor: CalendarInteractor, wireframe: CalendarWireframe): CalendarPresenter {
        return DefaultCalendarPresenter(view, interactor, wireframe)
    }
}
