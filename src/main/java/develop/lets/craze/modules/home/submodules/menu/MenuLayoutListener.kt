/*
 * Callbacks the side menu sends outward for auth results, navigation and refresh requests.
 */
package develop.lets.craze.modules.home.submodules.menu

interface MenuLayoutListener {

    fun onSuccessLogout()
    fun onSuccessAuth()
    fun openPlanner()
    fun openReservations()
    fun openDeals()
    fun onEditImageClicked()
    fun onChangeCityClicked()
    fun updateView()
}
