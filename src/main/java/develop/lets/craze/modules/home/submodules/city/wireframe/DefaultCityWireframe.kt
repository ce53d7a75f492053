/*
 * Routes city-screen toolbar changes to the hosting HomeActivity: the title goes through its
 * presenter, the menu through its view.
 */
package develop.lets.craze.modules.home.submodules.city.wireframe

import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.FragmentCity

class DefaultCityWireframe(private val fragmentCity: FragmentCity) : CityWireframe {

    override fun updateTitle(title: String) {
        // Silently does nothing without an attached HomeActivity, so the title is simply not
        // updated.
        fragmentCity.activity?.let { activity ->
            if (activity is HomeActivity) {
                activity.presenter.updateTitleToolbar(
                    title
                )
            }
        }
    }

    override fun updateMenu() {
        // The same guard applies here, so the menu is left as it is when the host is missing or of
        // another type.
        fragmentCity.activity?.let { activity ->
            if (activity is HomeActivity) {
                activity.view.updateMenu()
            }
        }
    }
}
