/*
 * Navigation contract for the parties screen, which currently declares no methods.
 */
package develop.lets.craze.modules.home.submodules.parties.wireframe

interface PartiesWireframe {

}
