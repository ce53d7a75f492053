/*
 * Dagger scope for objects created once per video component instance.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VideoScope
