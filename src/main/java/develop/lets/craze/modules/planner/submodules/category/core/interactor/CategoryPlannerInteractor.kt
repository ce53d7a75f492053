package develop.lets.craze.modules.planner.submodules.category.core.interactor

/**
 * @par
 * Interactor of the category planner module
 */
interface CategoryPlannerInteractor {
    /**
     * Set this before getDataById, which looks up the party by this id.
     */
    var partyId: Long
    fun getImageBg(): String
    fun getDataById()
    fun setListener(listener: CategoryPlannerListener)
}
