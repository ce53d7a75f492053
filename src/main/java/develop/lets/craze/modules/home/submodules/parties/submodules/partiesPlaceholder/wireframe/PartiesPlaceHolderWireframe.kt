/*
 * Declares the single navigation call the parties placeholder uses to open a party's category
 * detail.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe

interface PartiesPlaceHolderWireframe {
    fun showCategoryDetail(partyId:Long, position:Int)
}
