/*
 * Two lifecycle hooks a presenter exposes, for setup and teardown.
 */
package develop.lets.craze.modules.home.submodules.map.core.presenter

interface MapPresenter {
    fun onCreate()
    fun onDestroy()
}
