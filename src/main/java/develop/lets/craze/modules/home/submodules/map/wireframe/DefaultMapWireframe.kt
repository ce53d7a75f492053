/*
 * Turns a coordinates string into a URI and asks the platform, through the map fragment, to open
 * an app that can view it.
 */
package develop.lets.craze.modules.home.submodules.map.wireframe

import android.content.Intent
import android.net.Uri

import develop.lets.craze.modules.home.submodules.map.FragmentMap

class DefaultMapWireframe(private val fragmentMap: FragmentMap) : MapWireframe {

    override fun openNativeMap(coordinates: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(coordinates))

        fragmentMap.startActivity(intent)
    }
}
