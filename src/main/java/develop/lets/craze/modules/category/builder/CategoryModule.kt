/*
 * Provides the category screen's view, interactor, wireframe and presenter, each built around the
 * activity passed in and kept as one instance per CategoryComponent through CategoryScope. The
 * presenter is built from the other three, so it shares the same view, interactor and wireframe
 * that the activity receives.
 */
package develop.lets.craze.modules.category.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.category.core.interactor.CategoryInteractor
import develop.lets.craze.modules.category.core.interactor.DefaultCategoryInteractor
import develop.lets.craze.modules.category.core.presenter.CategoryPresenter
import develop.lets.craze.modules.category.core.presenter.DefaultCategoryPresenter
import develop.lets.craze.modules.category.core.view.CategoryView
import develop.lets.craze.modules.category.core.view.DefaultCategoryView
import develop.lets.craze.modules.category.wireframe.CategoryWireframe
import develop.lets.craze.modules.category.wireframe.DefaultCategoryWireframe

import io.realm.Realm

@Module
class CategoryModule(private val categoryActivity: CategoryActivity) {

    @Provides
    @CategoryScope
    fun provideView(): CategoryView =
        DefaultCategoryView(categoryActivity)

    /**
     * The activity also serves as the interactor's Context, which the interactor uses to look up
     * string resources. PrefUtils, ApiService and Realm must come from the parent component.
     */
    @Provides
    @CategoryScope
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm): CategoryInteractor =
        DefaultCategoryInteractor(prefUtils, categoryActivity, apiService, realm)

    @Provides
    @CategoryScope
    fun provideWireframe(): CategoryWireframe =
        DefaultCategoryWireframe(categoryActivity)

    @Provides
    @CategoryScope
    fun providePresenter(view: CategoryView, interactor: CategoryInteractor, wireframe: CategoryWireframe): CategoryPresenter =
        DefaultCategoryPresenter(view, interactor, wireframe)
}
