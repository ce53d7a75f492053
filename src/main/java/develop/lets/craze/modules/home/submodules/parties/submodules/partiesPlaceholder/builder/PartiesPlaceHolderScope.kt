/*
 * Dagger scope that gives one instance per placeholder component.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PartiesPlaceHolderScope
