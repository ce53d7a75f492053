/*
 * Dagger component in PartiesScope that takes bindings from MyAppComponent and PartiesModule and
 * injects FragmentParties.
 */
package develop.lets.craze.modules.home.submodules.parties.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.parties.FragmentParties

@PartiesScope
@Component(dependencies = [MyAppComponent::class], modules = [(PartiesModule::class)])
interface PartiesComponent {
    fun inject(fragmentParties: FragmentParties)
}
