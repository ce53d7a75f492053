/*
 * Dagger component that layers the placeholder module on the app component, so the module's
 * bindings can use app-wide objects such as Realm and the API service.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder

@Component(modules = [PartiesPlaceHolderModule::class], dependencies = [MyAppComponent::class])
@PartiesPlaceHolderScope
interface PartiesPlaceHolderComponent {
    fun inject(fragmentPartiesPlaceHolder: FragmentPartiesPlaceHolder)
}
