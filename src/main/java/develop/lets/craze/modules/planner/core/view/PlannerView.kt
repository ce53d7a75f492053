/*
 * Declares what the planner presenter needs from its screen: list updates for cities and parties,
 * request state, title, background image, the selected planner id and click hooks.
 */
package develop.lets.craze.modules.planner.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.network.responses.CityResponse

interface PlannerView : CoreView {
    fun initRequest()
    fun onErrorGettingParties()
    fun onNewCities(list: ArrayList<CityResponse>)
    fun onNewParties(parties: ArrayList<Party>)
    fun setTitle(txt: Int)
    fun initCitiesAdapter(listener: (CityResponse) -> Unit)
    fun getIdPlannerSelected(): Long
    /**
     * True while the cities list, not the planner list, is attached.
     */
    fun citiesVisible(): Boolean
    fun setImageBg(url : String)

    //Listeners
    fun setOnReloadClicked(action: () -> Unit)
    fun setOnCancelClicked(action: () -> Unit)
    fun setOnNextClicked(action: () -> Unit)
}
