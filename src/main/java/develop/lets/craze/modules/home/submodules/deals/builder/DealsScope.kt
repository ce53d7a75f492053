/*
 * Dagger scope that keeps one instance per component holding it.
 */
package develop.lets.craze.modules.home.submodules.deals.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DealsScope
