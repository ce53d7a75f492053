/*
 * Callbacks through which the interactor hands back a party's image, texts and tutorial visibility
 * flags.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor

interface PartiesPlaceHolderListener {
    fun onImage(url: String)
    fun onTitle(text: String)
    fun onDescription(text: String)
    fun onNightClub(show: Boolean)
    fun onSecondParty(show: Boolean)
}
