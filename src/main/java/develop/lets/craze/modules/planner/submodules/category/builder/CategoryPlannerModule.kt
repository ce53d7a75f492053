/*
 * Provides the category planner's view, interactor, wireframe and presenter, each under
 * CategoryPlannerScope, so a component keeps one instance of each. The presenter is built from the
 * other three providers. PrefUtils, ApiService and Realm for the interactor come from the wider
 * graph, such as the MyAppComponent dependency.
 */
package develop.lets.craze.modules.planner.submodules.category.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner
import develop.lets.craze.modules.planner.submodules.category.core.interactor.CategoryPlannerInteractor
import develop.lets.craze.modules.planner.submodules.category.core.interactor.DefaultCategoryPlannerInteractor
import develop.lets.craze.modules.planner.submodules.category.core.presenter.CategoryPlannerPresenter
import develop.lets.craze.modules.planner.submodules.category.core.presenter.DefaultCategoryPlannerPresenter
import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView
import develop.lets.craze.modules.planner.submodules.category.core.view.DefaultCategoryPlannerView
import develop.lets.craze.modules.planner.submodules.category.wireframe.CategoryPlannerWireframe
import develop.lets.craze.modules.planner.submodules.category.wireframe.DefaultCategoryPlannerWireframe

import io.realm.Realm

@Module
class CategoryPlannerModule(private val fragment: FragmentCategoryPlanner) {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so injection
     * must happen once the fragment has an activity.
     */
    @CategoryPlannerScope
    @Provides
    fun provideView(): CategoryPlannerView = DefaultCategoryPlannerView(fragment.requireActivity())

    @CategoryPlannerScope
    @Provides
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm): CategoryPlannerInteractor =
            DefaultCategoryPlannerInteractor(prefUtils, apiService, realm)

    @CategoryPlannerScope
    @Provides
    fun provideWireframe(): CategoryPlannerWireframe = DefaultCategoryPlannerWireframe(fragment)

    /**
     * Dagger passes in the scoped instances from this module, so the presenter shares its view,
     * interactor and wireframe with anything else injected from the same component.
     */
    @CategoryPlannerScope
    @Provides
    fun providePresenter(view: CategoryPlannerView, interactor: CategoryPlannerInteractor,
                         wireframe: CategoryPlannerWireframe): CategoryPlannerPresenter =
            DefaultCategoryPlannerPresenter(view, interactor, wireframe)
}
