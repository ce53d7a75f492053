/*
 * Contract for loading a party's venues and reacting to pager page changes, with results going to
 * a listener.
 */
package develop.lets.craze.modules.category.core.interactor

interface CategoryInteractor {

    fun setPosition(position: Int)

    fun setListener(listener: CategoryInteractorListener)

    fun setPartyId(partyId: Long)

    fun getDataById()

    fun getPartyPosition(): Int

    fun updatePagerSelected(position: Int)

    fun onDestroy()
}
