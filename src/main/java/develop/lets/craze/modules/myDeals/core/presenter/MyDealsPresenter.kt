/*
 * Lifecycle hooks of the deals presenter: creation and teardown.
 */
package develop.lets.craze.modules.myDeals.core.presenter

interface MyDealsPresenter {
    fun onCreate()
    fun onDestroy()
}
