package develop.lets.craze.modules.home.submodules.parties.core.interactor

/**
 * Registers the result callback, starts fetches, reports pager page changes and cancels pending
 * requests.
 */
interface PartiesInteractor {
    fun setCallback(listener: PartiesActions)
    fun getCategories()
    fun updatePagerSelected(position: Int)
    fun getInfos(actionDone: (String) -> Unit)
    fun onDestroy()
}
