/*
 * Dagger component that injects a FragmentMap with map-scoped bindings from MapModule, taking
 * shared dependencies from the app component.
 */
package develop.lets.craze.modules.home.submodules.map.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.map.FragmentMap

@MapScope
@Component(modules = [(MapModule::class)], dependencies = [(MyAppComponent::class)])
interface MapComponent {

    fun inject(fragmentMap: FragmentMap)

}
