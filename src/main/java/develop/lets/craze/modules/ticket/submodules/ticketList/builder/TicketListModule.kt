/*
 * Supplies the ticket list screen's parts to Dagger, built around one fragment instance. The
 * presenter is assembled from the view, interactor and wireframe provided here, while Realm and
 * ApiService have no provider in this module and come from the app component. Every binding
 * carries the screen scope, so one component hands out a single instance of each.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder

import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList
import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.DefaultTicketListInteractor
import develop.lets.craze.modules.ticket.submodules.ticketList.core.interactor.TicketListInteractor
import develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter.DefaultTicketListPresenter
import develop.lets.craze.modules.ticket.submodules.ticketList.core.presenter.TicketListPresenter
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.DefaultTicketListView
import develop.lets.craze.modules.ticket.submodules.ticketList.core.view.TicketListView
import develop.lets.craze.modules.ticket.submodules.ticketList.wireframe.DefaultTicketListWireframe
import develop.lets.craze.modules.ticket.submodules.ticketList.wireframe.TicketListWireframe
import io.realm.Realm

@Module
class TicketListModule(private val fragmentTicketList: FragmentTicketList) {

    @Provides
    @TicketListScope
    fun providePresenter(
        view: TicketListView,
        interactor: TicketListInteractor,
        wireframe: TicketListWireframe
    ): TicketListPresenter = DefaultTicketListPresenter(view, interactor, wireframe)

    /**
     * requireContext throws if the fragment has no context, so the component must be built only
     * once the fragment is attached, as it is during onCreate.
     */
    @Provides
    @TicketListScope
    fun provideInteractor(realm: Realm, apiService: ApiService): TicketListInteractor =
        DefaultTicketListInteractor(fragmentTicketList.requireContext(), realm, apiService)

    @Provides
    @TicketListScope
    fun provideView(): TicketListView = DefaultTicketListView(fragmentTicketList.requireContext())

    /**
     * The wireframe receives the fragment itself rather than its context.
     */
    @Provides
    @TicketListScope
    fun provideWireframe(): TicketListWireframe = DefaultTicketListWireframe(fragmentTicketList)
}
