/*
 * Navigation contract that lets the city screen update the host toolbar's title and menu.
 */
package develop.lets.craze.modules.home.submodules.city.wireframe

interface CityWireframe {

    fun updateTitle(title: String)
    fun updateMenu()
}
