/*
 * Dagger scope for bindings created once per CityComponent instance.
 */
package develop.lets.craze.modules.home.submodules.city.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CityScope
