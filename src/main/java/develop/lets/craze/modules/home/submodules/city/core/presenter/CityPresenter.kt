/*
 * Lifecycle hooks the city screen calls on creation and destruction.
 */
package develop.lets.craze.modules.home.submodules.city.core.presenter

interface CityPresenter {
    fun onCreate()
    fun onDestroy()
}
