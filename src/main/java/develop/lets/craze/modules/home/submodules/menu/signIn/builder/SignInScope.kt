/*
 * Dagger scope that keeps one instance per SignInComponent for each binding marked with it.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SignInScope
