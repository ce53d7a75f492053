/*
 * Builds the planner's view, interactor, wireframe and presenter, each scoped so one
 * PlannerComponent hands out a single instance of each. The fragment given to the constructor
 * backs both the view and the wireframe. The presenter receives the same view, interactor and
 * wireframe instances that are provided here.
 */
package develop.lets.craze.modules.planner.builder

import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.planner.FragmentPlanner
import develop.lets.craze.modules.planner.core.interactor.DefaultPlannerInteractor
import develop.lets.craze.modules.planner.core.interactor.PlannerInteractor
import develop.lets.craze.modules.planner.core.presenter.DefaultPlannerPresenter
import develop.lets.craze.modules.planner.core.presenter.PlannerPresenter
import develop.lets.craze.modules.planner.core.view.DefaultPlannerView
import develop.lets.craze.modules.planner.core.view.PlannerView
import develop.lets.craze.modules.planner.wireframe.DefaultPlannerWireframe
import develop.lets.craze.modules.planner.wireframe.PlannerWireframe
import io.realm.Realm

@Module
class PlannerModule constructor(private val fragment: FragmentPlanner) {

    @PlannerScope
    @Provides
    fun provideView(): PlannerView = DefaultPlannerView(fragment)

    @PlannerScope
    @Provides
    fun provideInteractor(
        prefUtils: PrefUtils,
        apiService: ApiService,
        realm: Realm
    ): PlannerInteractor {
        return DefaultPlannerInteractor(prefUtils, apiService, realm)
    }

    @PlannerScope
    @Provides
    fun provideWireframe(): PlannerWireframe = DefaultPlannerWireframe(fragment)

    @PlannerScope
    @Provides
    fun providePresenter(
        view: PlannerView,
        interactor: PlannerInteractor,
        wireframe: PlannerWireframe
    ): PlannerPresenter {
        return DefaultPlannerPresenter(view, interactor, wireframe)
    }

}
