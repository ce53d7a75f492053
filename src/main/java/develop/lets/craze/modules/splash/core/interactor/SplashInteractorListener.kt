/*
 * Callback the interactor fires when a startup request path ends.
 */
package develop.lets.craze.modules.splash.core.interactor

interface SplashInteractorListener {
    fun onFinishRequest()
}
