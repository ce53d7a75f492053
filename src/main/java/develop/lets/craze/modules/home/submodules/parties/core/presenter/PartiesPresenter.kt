/*
 * The lifecycle and data-load entry points that the parties screen calls.
 */
package develop.lets.craze.modules.home.submodules.parties.core.presenter

interface PartiesPresenter {

    fun onCreate()

    fun getData()

    fun onDestroy()
}
