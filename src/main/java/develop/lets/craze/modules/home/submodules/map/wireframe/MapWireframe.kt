/*
 * Contract for handing a coordinates string to a map viewer.
 */
package develop.lets.craze.modules.home.submodules.map.wireframe

interface MapWireframe {

    fun openNativeMap(coordinates: String)
}
