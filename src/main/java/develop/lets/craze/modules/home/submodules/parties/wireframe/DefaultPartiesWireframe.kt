/*
 * Takes the parties fragment as a constructor argument but stores nothing from it and adds no
 * navigation.
 */
package develop.lets.craze.modules.home.submodules.parties.wireframe

import develop.lets.craze.modules.home.submodules.parties.FragmentParties

class DefaultPartiesWireframe(
        fragmentParties: FragmentParties
) : PartiesWireframe {

}
