/*
 * Marks bindings that live once per AuthLayoutComponent instance.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder

import javax.inject.Scope

@Scope
annotation class AuthLayoutScope
