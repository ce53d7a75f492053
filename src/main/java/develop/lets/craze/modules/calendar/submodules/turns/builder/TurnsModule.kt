/*
 * Supplies the turns screen's view, interactor, wireframe and presenter, each kept once per
 * TurnsScope component. The presenter is built from the other three provided objects. The
 * interactor also needs ApiService and Realm, which this module does not provide, so they must
 * come from the component's dependency. Every binding reads from the fragment given to the
 * constructor.
 */
package develop.lets.craze.modules.calendar.submodules.turns.builder

import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns
import develop.lets.craze.modules.calendar.submodules.turns.core.interactor.DefaultTurnsInteractor
import develop.lets.craze.modules.calendar.submodules.turns.core.interactor.TurnsInteractor
import develop.lets.craze.modules.calendar.submodules.turns.core.presenter.DefaultTurnsPresenter
import develop.lets.craze.modules.calendar.submodules.turns.core.presenter.TurnsPresenter
import develop.lets.craze.modules.calendar.submodules.turns.core.view.DefaultTurnsView
import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView
import develop.lets.craze.modules.calendar.submodules.turns.wireframe.DefaultTurnsWireframe
import develop.lets.craze.modules.calendar.submodules.turns.wireframe.TurnsWireframe
import io.realm.Realm

@Module
class TurnsModule( private val fragmentTurns: FragmentTurns) {

    @TurnsScope
    @Provides
    fun provideView(): TurnsView {
        // requireContext throws if the fragment is not attached, so the graph must be built after
        // attachment.
        return DefaultTurnsView(fragmentTurns.requireContext())
    }

    @TurnsScope
    @Provides
    fun provideInteractor(
        apiService: ApiService,
        realm: Realm
    ): TurnsInteractor {
        return DefaultTurnsInteractor(
            apiService,
            fragmentTurns.requireContext(),
            realm
        )
    }

    @TurnsScope
    @Provides
    fun provideWireframe(): TurnsWireframe {
        // The wireframe gets the fragment itself rather than its context.
        return DefaultTurnsWireframe(fragmentTurns)
    }

    @TurnsScope
    @Provides
    fun providePresenter(
        view: TurnsView,
        interactor: TurnsInteractor,
        wireframe: TurnsWireframe
    ): TurnsPresenter {
        return DefaultTurnsPresenter(
            view,
            interactor,
            wireframe
        )
    }

}
