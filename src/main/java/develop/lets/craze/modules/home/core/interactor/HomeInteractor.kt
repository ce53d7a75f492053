/*
 * Contract for the home data side, whose count result returns through the listener given to
 * setListener.
 */
package develop.lets.craze.modules.home.core.interactor

interface HomeInteractor {
    fun getTitle() : String?
    fun setListener(listener: HomeInteractorListener)

    fun isCitySelected() : Boolean
    fun getBadgetCount()
    fun setHomeVisibility(value: Int)

    fun clearListeners()
}
