/*
 * Dagger scope tying home objects to one HomeComponent's lifetime.
 */
package develop.lets.craze.modules.home.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME) annotation class HomeScope
