/*
 * Callbacks through which fetch results arrive. An EOFException yields an empty list, and other
 * failures call onErrorGetParties.
 */
package develop.lets.craze.modules.planner.core.interactor

import develop.lets.craze.common.models.Party
import develop.lets.craze.common.network.responses.CityResponse

interface PlannerInteractorListener {

    fun onSuccessGetCities(cities: ArrayList<CityResponse>)

    fun onSuccessGetParties(parties: ArrayList<Party>)

    fun onErrorGetParties()

}
