/*
 * Dagger component that combines bindings from MyAppComponent with CityPlaceholderModule to fill
 * FragmentCityPlaceholder's injected fields.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder

@CityPlaceholderScope
@Component(dependencies = [MyAppComponent::class], modules = [CityPlaceholderModule::class])
interface CityPlaceholderComponent {
    fun inject(fragmentCityPlaceholder: FragmentCityPlaceholder)
}
