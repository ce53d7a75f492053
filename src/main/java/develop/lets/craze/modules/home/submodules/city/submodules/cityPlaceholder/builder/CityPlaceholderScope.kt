/*
 * Scope marking bindings that exist once per CityPlaceholderComponent.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CityPlaceholderScope
