/*
 * Marks bindings that live once per screen component instance.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VenueActivityScope
