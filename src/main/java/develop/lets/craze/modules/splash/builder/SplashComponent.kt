/*
 * Dagger component that injects the splash activity, taking app-wide bindings from MyAppComponent
 * and splash bindings from SplashModule.
 */
package develop.lets.craze.modules.splash.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.splash.SplashActivity

@SplashScope
@Component(dependencies = [MyAppComponent::class], modules = [SplashModule::class])
interface SplashComponent {
    fun inject(splashActivity: SplashActivity)
}
