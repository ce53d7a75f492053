/*
 * Navigation steps for the splash screen: a permission settings prompt and the move to home.
 */
package develop.lets.craze.modules.splash.wireframe

interface SplashWireframe {

    fun openSettings(resId: Int)
    fun showHome()
}
