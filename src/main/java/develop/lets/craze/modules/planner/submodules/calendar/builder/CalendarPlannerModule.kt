/*
 * Binds the calendar screen's view, interactor, wireframe and presenter to their default classes,
 * each kept once per scope. The view and wireframe get the fragment passed to the module's
 * constructor. The interactor takes ApiService and Realm from the parent component. The presenter
 * is assembled from the other three scoped instances.
 */
package develop.lets.craze.modules.planner.submodules.calendar.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.planner.submodules.calendar.core.interactor.CalendarPlannerInteractor
import develop.lets.craze.modules.planner.submodules.calendar.core.interactor.DefaultCalendarPlannerInteractor
import develop.lets.craze.modules.planner.submodules.calendar.core.presenter.CalendarPlannerPresenter
import develop.lets.craze.modules.planner.submodules.calendar.core.presenter.DefaultCalendarPlannerPresenter
import develop.lets.craze.modules.planner.submodules.calendar.core.view.CalendarPlannerView
import develop.lets.craze.modules.planner.submodules.calendar.core.view.DefaultCalendarPlannerView
import develop.lets.craze.modules.planner.submodules.calendar.wireframe.CalendarPlannerWireframe
import develop.lets.craze.modules.planner.submodules.calendar.wireframe.DefaultCalendarPlannerWireframe

import io.realm.Realm

/**
 * The fragment must be supplied when the module is built, because the view and wireframe providers
 * need it.
 */
@Module
class CalendarPlannerModule(private val fragment: FragmentPlannerCalendar) {

    @Provides
    @CalendarPlannerScope
    fun provideView(): CalendarPlannerView {
        return DefaultCalendarPlannerView(fragment)
    }

    @Provides
    @CalendarPlannerScope
    fun provideInteractor(apiService: ApiService, realm: Realm): CalendarPlannerInteractor {
        return DefaultCalendarPlannerInteractor(apiService, realm)
    }

    @Provides
    @CalendarPlannerScope
    fun provideWireframe(): CalendarPlannerWireframe {
        return DefaultCalendarPlannerWireframe(fragment)
    }

    @Provides
    @CalendarPlannerScope
    fun providePresenter(view: CalendarPlannerView, interactor: CalendarPlannerInteractor, wireframe: CalendarPlannerWireframe): CalendarPlannerPresenter {
        return DefaultCalendarPlannerPresenter(view, interactor, wireframe)
    }
}
