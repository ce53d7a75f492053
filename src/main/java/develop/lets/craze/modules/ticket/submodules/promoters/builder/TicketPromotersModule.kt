/*
 * Dagger module that keeps a reference to the fragment and supplies the promoters screen's view,
 * interactor, wireframe and presenter. The presenter is built from the other three, so Dagger
 * resolves them first. Each binding is TicketPromotersScope, so one component shares a single
 * instance of each. ApiService and Realm are not provided here and must come from the component's
 * dependencies.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder

import android.content.Context

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters
import develop.lets.craze.modules.ticket.submodules.promoters.core.interactor.DefaultTicketPromotersInteractor
import develop.lets.craze.modules.ticket.submodules.promoters.core.interactor.TicketPromotersInteractor
import develop.lets.craze.modules.ticket.submodules.promoters.core.presenter.DefaultTicketPromotersPresenter
import develop.lets.craze.modules.ticket.submodules.promoters.core.presenter.TicketPromotersPresenter
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.DefaultTicketPromotersView
import develop.lets.craze.modules.ticket.submodules.promoters.core.view.TicketPromotersView
import develop.lets.craze.modules.ticket.submodules.promoters.wireframe.DefaultTicketPromotersWireframe
import develop.lets.craze.modules.ticket.submodules.promoters.wireframe.TicketPromotersWireframe

import io.realm.Realm

@Module
class TicketPromotersModule(private val fragmentTicketPromoters: FragmentTicketPromoters) {

    @Provides
    @TicketPromotersScope
    fun provideView(): TicketPromotersView {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // provider must run while it is attached.
        return DefaultTicketPromotersView(fragmentTicketPromoters.requireContext())
    }

    @Provides
    @TicketPromotersScope
    fun provideInteractor(
        apiService: ApiService,
        realm: Realm
    ): TicketPromotersInteractor {
        // The interactor gets the fragment's context, which it keeps for as long as it lives.
        return DefaultTicketPromotersInteractor(
            fragmentTicketPromoters.requireContext(),
            realm,
            apiService
        )
    }

    @Provides
    @TicketPromotersScope
    fun provideWireframe(): TicketPromotersWireframe {
        // The wireframe is given the fragment itself rather than its context.
        return DefaultTicketPromotersWireframe(fragmentTicketPromoters)
    }

    @Provides
    @TicketPromotersScope
    fun providePresenter(
        view: TicketPromotersView,
        interactor: TicketPromotersInteractor,
        wireframe: TicketPromotersWireframe
    ): TicketPromotersPresenter {
        // Because the view binding is scoped, this presenter drives the same view instance the
        // fragment receives in the same component.
        return DefaultTicketPromotersPresenter(
            view,
            interactor,
            wireframe
        )
    }

}
