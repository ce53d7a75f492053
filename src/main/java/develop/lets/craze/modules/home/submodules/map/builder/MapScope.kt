/*
 * Dagger scope keeping one instance per map component for each annotated binding.
 */
package develop.lets.craze.modules.home.submodules.map.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MapScope
