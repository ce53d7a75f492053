/*
 * Runtime-retained Dagger scope that ties bindings to one EditProfileComponent instance.
 */
package develop.lets.craze.modules.profile.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditProfileScope
