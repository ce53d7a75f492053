/*
 * Builds the ticket board's view, interactor, wireframe and presenter around the single activity
 * given to the constructor. Every binding is TicketScope, so each is created once per component
 * instance, and the presenter receives those same view, interactor and wireframe objects. Realm
 * and ApiService are not provided here, so the graph must obtain them from the component's
 * dependency.
 */
package develop.lets.craze.modules.ticket.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.ticket.core.interactor.DefaultTicketBoardInteractor
import develop.lets.craze.modules.ticket.core.interactor.TicketBoardInteractor
import develop.lets.craze.modules.ticket.core.presenter.DefaultTicketBoardPresenter
import develop.lets.craze.modules.ticket.core.presenter.TicketBoardPresenter
import develop.lets.craze.modules.ticket.core.view.DefaultTicketBoardView
import develop.lets.craze.modules.ticket.core.view.TicketBoardView
import develop.lets.craze.modules.ticket.wireframe.DefaultTicketBoardWireframe
import develop.lets.craze.modules.ticket.wireframe.TicketBoardWireframe

import io.realm.Realm

@Module
class TicketModule(private val activity: TicketBoardActivity) {

    @Provides
    @TicketScope
    fun provideView(): TicketBoardView {
        return DefaultTicketBoardView(activity)
    }

    @Provides
    @TicketScope
    fun provideInteractor(realm: Realm, apiService: ApiService): TicketBoardInteractor {
        return DefaultTicketBoardInteractor(activity, realm, apiService)
    }

    @Provides
    @TicketScope
    fun provideWireframe(): TicketBoardWireframe {
        return DefaultTicketBoardWireframe(activity)
    }

    @Provides
    @TicketScope
    fun providePresenter(view: TicketBoardView, interactor: TicketBoardInteractor, wireframe: TicketBoardWireframe): TicketBoardPresenter {
        return DefaultTicketBoardPresenter(view, interactor, wireframe)
    }

}
