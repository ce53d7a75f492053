/*
 * Forwards the parties request to the hosting HomeActivity's presenter, reaching it through the
 * fragment's activity.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe

import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder

class DefaultCityPlaceholderWireframe(private val fragmentCityPlaceholder: FragmentCityPlaceholder) :
    CityPlaceholderWireframe {

    override fun showParties() {
        // Does nothing if the fragment has no activity or is hosted by any other activity.
        fragmentCityPlaceholder.activity?.let { activity ->
            if (activity is HomeActivity) {
                activity.presenter.showParties()
            }
        }
    }
}
