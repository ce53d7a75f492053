/*
 * Runtime-retained Dagger scope that keeps each marked binding once per profile component
 * instance.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileScope
