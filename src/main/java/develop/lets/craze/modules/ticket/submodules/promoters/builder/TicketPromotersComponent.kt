/*
 * Dagger component that builds the promoters screen from TicketPromotersModule plus the bindings
 * MyAppComponent exposes, and injects them into FragmentTicketPromoters.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters

/**
 * Bindings marked TicketPromotersScope are kept once per instance of this component.
 */
@Component(modules = [TicketPromotersModule::class], dependencies = [MyAppComponent::class])
@TicketPromotersScope
interface TicketPromotersComponent {
    fun inject(fragmentTicketPromoters: FragmentTicketPromoters)
}
