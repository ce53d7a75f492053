/*
 * Lifecycle contract: start loading a party for a list position, then tear down.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter

interface PartiesPlaceHolderPresenter {

    /**
     * Start data
     **/
    fun onCreate(partyId: Long, position: Int)

    fun onDestroy()

}
