/*
 * Events the auth panel reports upward, from clicks that open screens to sign-out and view refresh
 * requests.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout

interface AuthLayoutListener {

    fun onSignUpClicked()
    fun onLoginClicked()
    fun onProfileClicked()
    fun onMyPlannerClicked()
    fun onHelpClicked()
    fun onMyDealsClicked()
    fun onMyReservationsClicked()
    fun onSignOutClicked()
    fun updateView()
    fun onChangeCityClicked()
}
