/*
 * Presenter for the splash screen that links the view, the interactor and the wireframe. getData
 * registers the presenter as the interactor's listener and then calls updateTokenFCM. When the
 * interactor reports back through onFinishRequest, the wireframe moves on to the home screen.
 */
package develop.lets.craze.modules.splash.core.presenter

import develop.lets.craze.modules.splash.core.interactor.SplashInteractor
import develop.lets.craze.modules.splash.core.interactor.SplashInteractorListener
import develop.lets.craze.modules.splash.core.view.SplashView
import develop.lets.craze.modules.splash.wireframe.SplashWireframe

class DefaultSplashPresenter(
    private val view: SplashView,
    private val interactor: SplashInteractor,
    private val wireframe: SplashWireframe
) : SplashPresenter, SplashInteractorListener {

    /* SplashInteractorListener */

    override fun onFinishRequest() = wireframe.showHome()

    /* SplashPresenter */

    override fun openSettings(resId: Int) = wireframe.openSettings(resId)

    override fun getData() {
        // The listener is set before the update call, so a completion reported by the interactor
        // can reach onFinishRequest.
        interactor.setListener(this)
        interactor.updateTokenFCM()
    }

    override fun onCreate() {}

    /**
     * Forwards the teardown so the interactor can release its own work.
     */
    override fun onDestroy() {
        interactor.onDestroy()
    }
}
