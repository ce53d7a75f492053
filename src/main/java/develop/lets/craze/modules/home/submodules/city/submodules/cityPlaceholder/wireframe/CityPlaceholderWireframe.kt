/*
 * Navigation contract the city placeholder uses to open the parties screen.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe

interface CityPlaceholderWireframe {

    fun showParties()
}
