package develop.lets.craze.modules.home.submodules.parties.core.interactor

import develop.lets.craze.common.models.Party

/**
 * Result callbacks for the category fetch: a list of parties, or a failure.
 */
interface PartiesActions {
    fun onSuccessGetParties(list: ArrayList<Party>)
    fun onErrorGetParties()
}
