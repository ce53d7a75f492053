/*
 * Operations the map presenter uses to load venues, watch stored parties and check the city.
 */
package develop.lets.craze.modules.home.submodules.map.core.interactor

interface MapInteractor {
    fun setListener(listener: MapInteractorListener)
    fun registerChangesListener()
    fun unregisterChangesListener()
    fun getDataByName(name: String)
    fun findPartyById(id: Long)
    fun isLasVegas(): Boolean
    fun onDestroy()
}
