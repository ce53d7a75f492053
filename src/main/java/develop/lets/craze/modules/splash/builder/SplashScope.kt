/*
 * Dagger scope giving splash bindings one instance per SplashComponent.
 */
package develop.lets.craze.modules.splash.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SplashScope
