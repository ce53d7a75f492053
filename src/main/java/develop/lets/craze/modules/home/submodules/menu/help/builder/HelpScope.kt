/*
 * Dagger scope for objects that live as long as one help component.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HelpScope
