/*
 * Contract for splash startup work: config, FCM token, listener, teardown.
 */
package develop.lets.craze.modules.splash.core.interactor

interface SplashInteractor {
    fun getConfigData()
    fun updateTokenFCM()

    fun setListener(listener: SplashInteractorListener)

    fun onDestroy()
}
