/*
 * Builds one view, interactor, wireframe and presenter per component from the fragment passed in.
 * Dagger resolves the presenter's parameters from the other three providers, so each part shares
 * the same scoped instances.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder

import android.content.Context

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory
import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DefaultDetailCategoryInteractor
import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DetailCategoryInteractor
import develop.lets.craze.modules.category.submodules.detailCategory.core.presenter.DefaultDetailCategoryPresenter
import develop.lets.craze.modules.category.submodules.detailCategory.core.presenter.DetailCategoryPresenter
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DefaultDetailCategoryView
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView
import develop.lets.craze.modules.category.submodules.detailCategory.wireframe.DefaultDetailCategoryWireframe
import develop.lets.craze.modules.category.submodules.detailCategory.wireframe.DetailCategoryWireframe

@Module
class DetailCategoryModule(private val fragment: FragmentDetailCategory) {

    /**
     * Scoped providers return the same instance for every injection within one component.
     */
    @DetailCategoryScope
    @Provides
    fun provideView(): DetailCategoryView {
        return DefaultDetailCategoryView(fragment)
    }

    @DetailCategoryScope
    @Provides
    fun provideInteractor(apiService: ApiService): DetailCategoryInteractor {
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // component must be used after attachment, as in onCreate.
        val context: Context = fragment.requireContext()
        return DefaultDetailCategoryInteractor(apiService, context)
    }

    @DetailCategoryScope
    @Provides
    fun provideWireframe(): DetailCategoryWireframe {
        return DefaultDetailCategoryWireframe(fragment)
    }

    @DetailCategoryScope
    @Provides
    fun providePresenter(
        view: DetailCategoryView,
        interactor: DetailCategoryInteractor,
        wireframe: DetailCategoryWireframe
    ): DetailCategoryPresenter {
        // The presenter receives the same scoped view, interactor and wireframe that the fragment
        // gets.
        return DefaultDetailCategoryPresenter(view, interactor, wireframe)
    }

}
