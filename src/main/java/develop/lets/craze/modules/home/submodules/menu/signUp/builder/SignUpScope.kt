/*
 * Dagger scope that makes a component keep one instance of each scoped binding; it is retained at
 * runtime.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Scope

@Scope @Retention(AnnotationRetention.RUNTIME)
annotation class SignUpScope
