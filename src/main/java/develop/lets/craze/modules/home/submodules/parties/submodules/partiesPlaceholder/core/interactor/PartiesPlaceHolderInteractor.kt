package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor

/**
 * Operations for loading a stored party, fetching its venues, keeping its list position, posting
 * tutorial-hide events and cancelling pending requests. Results come back through the listener or
 * the passed callbacks.
 */
interface PartiesPlaceHolderInteractor {

    fun getParty(partyId: Long)
    fun getPartyId(): Long
    fun getDataByName(action: (showError: Boolean, title: String) -> Unit, actionError: (error: Int) -> Unit)
    fun getPosition(): Int
    fun setPositionParty(position: Int)
    fun setListener(listener: PartiesPlaceHolderListener)
    fun registerTopShown()
    fun onDestroy()
}
