/*
 * Called once the map has loaded and been set up.
 */
package develop.lets.craze.modules.home.submodules.map.core.view

interface MapViewListener {
    fun onMapReady()
}
