/*
 * Dagger component that builds the deals screen's objects and injects them into a FragmentDeals.
 */
package develop.lets.craze.modules.home.submodules.deals.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals

/**
 * Bindings marked DealsScope are created once per instance of this component.
 */
@DealsScope
@Component(
    modules = [DealsModule::class],
    dependencies = [MyAppComponent::class]
)
interface DealsComponent {

    /**
     * Fills the fragment's injectable members, so it must run before the fragment uses them.
     */
    fun inject(fragment: FragmentDeals)
}
