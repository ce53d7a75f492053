/*
 * This Dagger scope limits a provided object to one instance per HappeningComponent.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder

import javax.inject.Scope

@Scope
annotation class HappeningScope
