/*
 * Builds the happening-detail objects around one fragment instance: a view and an interactor made
 * from its context, a wireframe holding the fragment itself, and a presenter that receives all
 * three. Each binding is scoped, so one component instance creates each object once. The presenter
 * therefore drives the same view object that the fragment is injected with.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor.DefaultDetailHappeningInteractor
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor.DetailHappeningInteractor
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter.DefaultDetailHappeningPresenter
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter.DetailHappeningPresenter
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DefaultDetailHappeningView
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe.DefaultDetailHappeningWireframe
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe.DetailHappeningWireframe

@Module
class DetailHappeningModule(private val fragmentDetailHappening: FragmentDetailHappening) {
    /**
     * requireContext() throws IllegalStateException if the fragment has no context yet. The
     * module's bindings must be resolved while the fragment is attached, as they are during its
     * onCreate.
     */
    @DetailHappeningScope
    @Provides
    fun provideView():
            DetailHappeningView =
            DefaultDetailHappeningView(
                context = fragmentDetailHappening.requireContext()
            )

    /**
     * PrefUtils is not provided in this module, so the component's dependency must supply it.
     */
    @DetailHappeningScope
    @Provides
    fun provideInteractor(prefUtils: PrefUtils): DetailHappeningInteractor =
        DefaultDetailHappeningInteractor(
                context = fragmentDetailHappening.requireContext(),
                prefUtils = prefUtils
        )

    /**
     * The wireframe keeps a reference to the fragment, so it lives as long as this scoped graph.
     */
    @DetailHappeningScope
    @Provides
    fun provideWireframe(): DetailHappeningWireframe =
            DefaultDetailHappeningWireframe(fragmentDetailHappening = fragmentDetailHappening)

    /**
     * Dagger resolves the three parameters from the scoped providers above, so the presenter
     * shares their single instances.
     */
    @DetailHappeningScope
    @Provides
    fun providePresenter(view: DetailHappeningView,
                         interactor: DetailHappeningInteractor,
                         wireframe: DetailHappeningWireframe
    ): DetailHappeningPresenter =
            DefaultDetailHappeningPresenter(
                    view = view,
                    interactor = interactor,
                    wireframe = wireframe
            )
}
