/*
 * Screen-side contract driven by the presenter. It shows either the logged-in layout with a
 * username or the logged-out layout, and it toggles the city option. It also takes a click handler
 * for each menu item, and confirmLogOut runs its action once sign-out is confirmed.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface AuthLayoutView: CoreView {

    fun setUserExistLayout( username: String )
    fun setUserDoesNotExist()
    fun activateCityOption( activate: Boolean )

    fun setOnLoginClicked( action: () -> Unit )
    fun setOnSignUpClicked( action: () -> Unit )
    fun setOnSignOutClicked( action: () -> Unit)
    fun confirmLogOut( action: () -> Unit )
    fun setOnProfileClicked( action: () -> Unit )
    fun setOnMyDealsClicked( action: () -> Unit )
    fun setOnMyReservationClicked( action: () -> Unit )
    fun setOnMyPlannerClicked( action: () -> Unit )
    fun setOnCityClicked( action: () -> Unit )
    fun setOnHelpClicked( action: () -> Unit)

}
