/*
 * Contract for the deals screen presenter's lifecycle and reload actions.
 */
package develop.lets.craze.modules.home.submodules.deals.core.presenter

interface DealsPresenter {

    fun onCreate()
    fun onClickReload()
    fun onDestroy()
}
