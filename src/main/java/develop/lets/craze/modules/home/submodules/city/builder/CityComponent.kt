package develop.lets.craze.modules.home.submodules.city.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.city.FragmentCity

/**
 * Dagger component for the city screen that takes PrefUtils and ApiService from the app component
 * and uses CityModule to inject FragmentCity.
 */
@Component(dependencies = [MyAppComponent::class], modules = [CityModule::class])
@CityScope
interface CityComponent {
    fun inject(fragmentCity: FragmentCity)
}
