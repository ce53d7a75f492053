/*
 * Supplies the form planner's view, interactor, wireframe and presenter from the fragment it
 * wraps. The presenter is assembled from the other three, and the interactor also draws ApiService
 * and Realm from the dependency graph. Every binding is scoped, so one component holds a single
 * instance of each, and the presenter shares its view with the fragment's injected formView.
 */
package develop.lets.craze.modules.planner.submodules.form.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.planner.submodules.form.core.interactor.DefaultFormPlannerInteractor
import develop.lets.craze.modules.planner.submodules.form.core.interactor.FormPlannerInteractor
import develop.lets.craze.modules.planner.submodules.form.core.presenter.DefaultFormPlannerPresenter
import develop.lets.craze.modules.planner.submodules.form.core.presenter.FormPlannerPresenter
import develop.lets.craze.modules.planner.submodules.form.core.view.DefaultFormPlannerView
import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView
import develop.lets.craze.modules.planner.submodules.form.wireframe.DefaultFormPlannerWireframe
import develop.lets.craze.modules.planner.submodules.form.wireframe.FormPlannerWireframe

import io.realm.Realm

@Module
class FormPlannerModule(private val fragment: FragmentFormPlanner) {

    @Provides
    @FormPlannerScope
    fun provideView(): FormPlannerView = DefaultFormPlannerView(fragment.requireContext())

    @Provides
    @FormPlannerScope
    fun provideInteractor(apiService: ApiService, realm: Realm): FormPlannerInteractor =
        DefaultFormPlannerInteractor(fragment.requireContext(), apiService, realm)

    @Provides
    @FormPlannerScope
    fun provideWireframe(): FormPlannerWireframe = DefaultFormPlannerWireframe(fragment)

    @Provides
    @FormPlannerScope
    fun providePresenter(
        view: FormPlannerView,
        interactor: FormPlannerInteractor,
        wireframe: FormPlannerWireframe
    ): FormPlannerPresenter =
        DefaultFormPlannerPresenter(view, interactor, wireframe)

}
