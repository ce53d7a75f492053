/*
 * Dagger component for the ticket list screen, built on the app component and TicketListModule,
 * which fills the fragment's injected fields.
 */
package develop.lets.craze.modules.ticket.submodules.ticketList.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList

@TicketListScope
@Component(
    dependencies = [MyAppComponent::class],
    modules = [TicketListModule::class]
)
interface TicketListComponent {

    fun inject(fragmentTicketList: FragmentTicketList)
}
