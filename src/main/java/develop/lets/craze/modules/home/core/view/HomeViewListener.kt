package develop.lets.craze.modules.home.core.view

/**
 * Callbacks from the home view. DefaultHomeView closes the menu drawer before forwarding open
 * requests.
 */
interface HomeViewListener {
    /**
     * Whenever user auth properly.
     */
    fun onSuccessAuth()

    /**
     * Whenever user logout properly
     */
    fun onSuccessLogout()

    /**
     * Whenever user opens planner
     */
    fun openPlanner()

    /**
     * Whenever user opens deals
     */
    fun openDeals()

    /**
     * Whenever user opens reservations
     */
    fun openReservations()

    /**
     * Whenever user opens edit profile
     */
    fun openEditProfile()
}
