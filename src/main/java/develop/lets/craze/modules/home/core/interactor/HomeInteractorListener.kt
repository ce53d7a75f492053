/*
 * Callback that receives the value requested by HomeInteractor.getBadgetCount.
 */
package develop.lets.craze.modules.home.core.interactor

interface HomeInteractorListener {
    fun onGetBadgetCount(value: Int)
}
