/*
 * Dagger scope that keeps one instance of a binding per VenueComponent.
 */
package develop.lets.craze.modules.venue.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VenueScope
