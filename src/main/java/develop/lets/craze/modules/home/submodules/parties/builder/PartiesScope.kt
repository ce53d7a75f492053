/*
 * Dagger scope marking bindings created once per PartiesComponent.
 */
package develop.lets.craze.modules.home.submodules.parties.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PartiesScope
