/*
 * Operations a splash presenter exposes: a settings prompt, data loading and lifecycle hooks.
 */
package develop.lets.craze.modules.splash.core.presenter

interface SplashPresenter {

    fun openSettings(resId: Int)

    fun getData()

    fun onCreate()

    fun onDestroy()
}
