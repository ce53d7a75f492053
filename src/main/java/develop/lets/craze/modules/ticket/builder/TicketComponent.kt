/*
 * Dagger component that combines the app component's bindings with TicketModule to inject the
 * ticket board objects into TicketBoardActivity.
 */
package develop.lets.craze.modules.ticket.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.ticket.TicketBoardActivity

@Component(dependencies = [MyAppComponent::class], modules = [TicketModule::class])
@TicketScope
interface TicketComponent {
    fun inject(activity: TicketBoardActivity)
}
