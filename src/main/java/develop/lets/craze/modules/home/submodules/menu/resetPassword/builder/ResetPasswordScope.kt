/*
 * Dagger scope limiting reset-password bindings to one instance per component.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder

import javax.inject.Scope

@Scope
annotation class ResetPasswordScope
